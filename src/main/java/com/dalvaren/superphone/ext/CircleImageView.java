package com.dalvaren.superphone.ext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalvaren.superphone.R;

/**
 * ImageView drawn as a circle, with an optional ring (attributes civ_border_width,
 * civ_border_color, civ_border_overlay, civ_fill_color). A highlighted view draws its ring in the
 * highlight colour.
 */
public class CircleImageView extends ImageView {
	private int borderWidth = 0;
	private int borderColor = Color.BLACK;
	private boolean borderOverlay = false;
	private int fillColor = Color.TRANSPARENT;
	private boolean highlighted = false;

	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_civ_border_width, 0);
		borderColor = a.getColor(R.styleable.CircleImageView_civ_border_color, Color.BLACK);
		borderOverlay = a.getBoolean(R.styleable.CircleImageView_civ_border_overlay, false);
		fillColor = a.getColor(R.styleable.CircleImageView_civ_fill_color, Color.TRANSPARENT);
		a.recycle();
	}

	/**
	 * A highlighted avatar gets a ring in the app's purple, at least 2 px wide.
	 */
	public void setHighlighted(boolean highlighted) {
		if (this.highlighted != highlighted) {
			this.highlighted = highlighted;
			invalidate();
		}
	}

	public void setActive(boolean active) {
		setHighlighted(active);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int w = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		if (drawable == null || w <= 0 || h <= 0) {
			return;
		}
		int ring = highlighted ? Math.max(borderWidth, 2) : borderWidth;
		float cx = getPaddingLeft() + w / 2f;
		float cy = getPaddingTop() + h / 2f;
		float outer = Math.min(w, h) / 2f;
		float inner = borderOverlay ? outer : outer - ring;

		Bitmap bitmap = toBitmap(drawable, w, h);
		if (fillColor != Color.TRANSPARENT) {
			fillPaint.setColor(fillColor);
			canvas.drawCircle(cx, cy, inner, fillPaint);
		}
		if (bitmap != null) {
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
			android.graphics.Matrix m = new android.graphics.Matrix();
			float scale = Math.max(2 * inner / bitmap.getWidth(), 2 * inner / bitmap.getHeight());
			m.setScale(scale, scale);
			m.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
			shader.setLocalMatrix(m);
			bitmapPaint.setShader(shader);
			canvas.drawCircle(cx, cy, inner, bitmapPaint);
		}
		if (ring > 0) {
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(ring);
			borderPaint.setColor(highlighted ? getResources().getColor(R.color.purple) : borderColor);
			canvas.drawCircle(cx, cy, outer - ring / 2f, borderPaint);
		}
	}

	private static Bitmap toBitmap(Drawable drawable, int w, int h) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
		int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
		Bitmap bitmap = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, dw, dh);
		drawable.draw(canvas);
		return bitmap;
	}
}
