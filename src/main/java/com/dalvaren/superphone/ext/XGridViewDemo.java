/*
 * GridView that only disables over-scroll effects on API levels above 9 and keeps standard
 * measuring, so it scrolls within its own bounds.
 */
package com.dalvaren.superphone.ext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

public class XGridViewDemo extends GridView {
	
	private int pendingValue = 0;

	public XGridViewDemo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		enableOverScroll();
	}

	public XGridViewDemo(Context context, AttributeSet attrs) {
		super(context, attrs);
		enableOverScroll();
	}

	public XGridViewDemo(Context context) {
		super(context);
		enableOverScroll();
	}

	@SuppressLint("NewApi")
	private void enableOverScroll() {
		try {
			// If the version string does not parse, the error is printed and the default
			// over-scroll mode stays.
			if (Integer.parseInt(Build.VERSION.SDK) > 9) {
				setOverScrollMode(OVER_SCROLL_NEVER);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
