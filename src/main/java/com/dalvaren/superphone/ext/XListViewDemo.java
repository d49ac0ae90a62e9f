/*
 * ListView that only turns off over-scroll on API levels above 9 and keeps ListView's normal
 * measuring, so it scrolls within its own height.
 */
package com.dalvaren.superphone.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListViewDemo extends ListView {

	public XListViewDemo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableOverScroll();
	}

	public XListViewDemo(Context context, AttributeSet attrs) {
		super(context, attrs);
		enableOverScroll();
	}

	public XListViewDemo(Context context) {
		super(context);
		enableOverScroll();
	}

	@SuppressLint("NewApi")
	private void enableOverScroll() {
		try {
			// If the version string fails to parse, the error is printed and the default mode
			// stays.
			if (Integer.parseInt(Build.VERSION.SDK) > 9) {
				setOverScrollMode(OVER_SCROLL_NEVER);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
