/*
 * Image-load callback for ChoiceContactActivity that hides a text hint and shows the image view
 * once a bitmap arrives.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChoiceContactImageLoadListener extends com.b.a.a.a.d_2 {
	
	private final TextView hintView;
	final ChoiceContactActivity activity;
	
	public ChoiceContactImageLoadListener(ChoiceContactActivity activity, TextView hintView) {
		this.activity = activity;
		this.hintView = hintView;
	}
	
	@Override
	public final void a(View view, String imageUri, Bitmap loadedImage, com.b.a.a.c_2 options, com.b.a.a.a.b_2 failReason) {
		ImageView thumbView = (ImageView) view;
		// When the bitmap is null nothing changes, so the hint stays visible. The view passed in
		// must be an ImageView, or the cast throws.
		if (loadedImage != null) {
			hintView.setVisibility(View.INVISIBLE);
			thumbView.setVisibility(View.VISIBLE);
			thumbView.setImageBitmap(loadedImage);
		}
	}
}
