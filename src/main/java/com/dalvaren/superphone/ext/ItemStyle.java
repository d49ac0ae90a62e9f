/*
 * Computes fixed style values from a Context once, at construction: a white background, the
 * mygreen accent, -1 as unsetId, and sizes converted from dp to pixels.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dalvaren.superphone.R;

final class ItemStyle {

	 Context context;
	 
	 int accentColor;

	 Drawable background;

	 float textSize;

	 int largePadding;
	 int smallPadding;

	 int unsetId;
	 
	 int dividerHeight;

	public ItemStyle(Context context) {
		this.context = context;
		background = new ColorDrawable(Color.WHITE);
		unsetId = -1;
		accentColor = context.getResources().getColor(R.color.mygreen);
		largePadding = dpToPx(20);
		dividerHeight = dpToPx(2);
		smallPadding = dpToPx(10);
		textSize = dpToPx(16);
	}

	private int dpToPx(int dp) {
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 20 dp at density 2 becomes 40 px; the int cast
		// drops any fraction.
		return ((int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics()));
	}

}
