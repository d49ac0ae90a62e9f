package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over a CropView: dims everything outside a centred square frame and cuts the framed
 * part of the screen out as a bitmap.
 */
public class ClipView extends View {
	private final Paint paint = new Paint();

	public ClipView(Context context) {
		super(context);
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The square frame, in this view's coordinates: 4/5 of the smaller side, centred.
	 */
	private Rect frame() {
		int side = Math.min(getWidth(), getHeight()) * 4 / 5;
		int left = (getWidth() - side) / 2;
		int top = (getHeight() - side) / 2;
		return new Rect(left, top, left + side, top + side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect f = frame();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xaa000000);
		canvas.drawRect(0, 0, getWidth(), f.top, paint);
		canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
		canvas.drawRect(0, f.top, f.left, f.bottom, paint);
		canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.WHITE);
		canvas.drawRect(f, paint);
	}

	/**
	 * Draws the activity's window without this overlay and returns the part under the frame, or
	 * null if it cannot be taken. The title bar stays out of the picture because the frame lies
	 * inside this view.
	 */
	public Bitmap getClipBitmap(Activity activity, View titleBar) {
		View decor = activity.getWindow().getDecorView();
		if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
			return null;
		}
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		int visibility = getVisibility();
		setVisibility(View.INVISIBLE);
		decor.draw(new Canvas(screen));
		setVisibility(visibility);

		int[] at = new int[2];
		getLocationInWindow(at);
		Rect f = frame();
		f.offset(at[0], at[1]);
		if (!f.intersect(0, 0, screen.getWidth(), screen.getHeight()) || f.isEmpty()) {
			return null;
		}
		Bitmap clip = Bitmap.createBitmap(screen, f.left, f.top, f.width(), f.height());
		if (clip != screen) {
			screen.recycle();
		}
		return clip;
	}
}
