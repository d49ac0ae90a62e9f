package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.R;

/**
 * Vertical letter index ("#", A to Z). Touching or dragging over a letter hands it to the result
 * callback; the letter of the list's top row is shown highlighted.
 */
public class FirstLetterListView extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
			"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private ResultCallback callback;
	private int current = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public FirstLetterListView(Context context) {
		super(context);
	}

	public FirstLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FirstLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setResultCallback(ResultCallback callback) {
		this.callback = callback;
	}

	public void setLetterListener(ResultCallback callback) {
		setResultCallback(callback);
	}

	/**
	 * Highlights letter without calling the callback. An unknown letter clears the highlight.
	 */
	public void showLetter(String letter) {
		int index = -1;
		for (int i = 0; i < LETTERS.length; i++) {
			if (LETTERS[i].equals(letter)) {
				index = i;
			}
		}
		if (index != current) {
			current = index;
			invalidate();
		}
	}

	public void scrollToLetter(String letter) {
		showLetter(letter);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == current ? getResources().getColor(R.color.purple_txt) : Color.GRAY);
			paint.setFakeBoldText(i == current);
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.8f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int index = (int) (event.getY() / getHeight() * LETTERS.length);
			if (index >= 0 && index < LETTERS.length && index != current) {
				current = index;
				invalidate();
				if (callback != null) {
					callback.onResult(LETTERS[index]);
				}
			}
			return true;
		default:
			return true;
		}
	}
}
