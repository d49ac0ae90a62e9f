package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView for cropping: the picture is moved with one finger and zoomed with two.
 */
public class CropView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final Matrix startMatrix = new Matrix();
	private float startX, startY;
	private float startDistance;
	private float midX, midY;
	private boolean zooming = false;

	public CropView(Context context) {
		super(context);
	}

	public CropView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CropView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Scales the bitmap to the screen width and centres it on the screen.
	 */
	public void prepareBitmap(DisplayMetrics metrics, Bitmap bitmap) {
		float scale = (float) metrics.widthPixels / bitmap.getWidth();
		matrix.reset();
		matrix.postScale(scale, scale);
		matrix.postTranslate(0, (metrics.heightPixels - bitmap.getHeight() * scale) / 2f);
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startMatrix.set(matrix);
			startX = event.getX();
			startY = event.getY();
			zooming = false;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			if (startDistance > 10f) {
				startMatrix.set(matrix);
				midX = (event.getX(0) + event.getX(1)) / 2f;
				midY = (event.getY(0) + event.getY(1)) / 2f;
				zooming = true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			matrix.set(startMatrix);
			if (zooming && event.getPointerCount() >= 2) {
				float scale = distance(event) / startDistance;
				matrix.postScale(scale, scale, midX, midY);
			} else if (!zooming) {
				matrix.postTranslate(event.getX() - startX, event.getY() - startY);
			}
			setImageMatrix(matrix);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			zooming = false;
			// The remaining finger starts a fresh drag from the current picture.
			startMatrix.set(matrix);
			int up = event.getActionIndex() == 0 ? 1 : 0;
			startX = event.getX(up);
			startY = event.getY(up);
			break;
		}
		return true;
	}

	private static float distance(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
