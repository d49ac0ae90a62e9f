/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * the default callback, which puts the result on the view.
 */
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;

public class d_2 extends a_2 {

	@Override
	public void a(View view, String uri, Bitmap bitmap, c_2 options, b_2 from) {
		if (bitmap != null && view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		}
	}

	@Override
	public void a(View view, String uri, Drawable drawable) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(drawable);
		}
	}
}
