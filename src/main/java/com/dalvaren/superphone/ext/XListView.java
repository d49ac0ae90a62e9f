/*
 * ListView that disables over-scroll on API levels above 9 and measures at the full height of its
 * items, so it can sit inside a scrolling parent.
 */
package com.dalvaren.superphone.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListView extends ListView {

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableOverScroll();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		enableOverScroll();
	}

	public XListView(Context context) {
		super(context);
		enableOverScroll();
	}
	@SuppressLint("NewApi")
	private void enableOverScroll() {
		try {
			if (Integer.parseInt(Build.VERSION.SDK) > 9) {
				setOverScrollMode(OVER_SCROLL_NEVER);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	// Measure with an unbounded height so the list shows all of its items
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size stays under 2^30 because a MeasureSpec's top two bits store the mode; AT_MOST
		// lets the list take the height all its rows need.
		int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, measureSpec);
	}

}
