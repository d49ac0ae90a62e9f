/*
 * GridView that turns off over-scroll effects and measures itself at the full height of its rows,
 * so it can sit inside another scrolling view.
 */
package com.dalvaren.superphone.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class XGridView extends GridView {

	private int measureSpec = 0;

	public XGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableOverScroll();
	}

	public XGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		enableOverScroll();
	}

	public XGridView(Context context) {
		super(context);
		enableOverScroll();
	}

	@SuppressLint("NewApi")
	private void enableOverScroll() {
		try {
			// Build.VERSION.SDK is a string; if parsing fails, the error is printed and the
			// default mode stays.
			if (Integer.parseInt(Build.VERSION.SDK) > 9) {
				setOverScrollMode(OVER_SCROLL_NEVER);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Measure with an unbounded height so the grid shows all of its rows
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting by two keeps the size within the 30 bits a MeasureSpec has for it, and AT_MOST
		// lets the grid grow to fit every row.
		measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, measureSpec);
	}
}
