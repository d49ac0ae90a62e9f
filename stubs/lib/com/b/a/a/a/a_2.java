/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * the callback of one image request.
 */
package com.b.a.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.b.a.a.c_2;

public abstract class a_2 {

	/** The image loaded (bitmap null when there was nothing to load). */
	public abstract void a(View view, String uri, Bitmap bitmap, c_2 options, b_2 from);

	/** The image failed to load; drawable is the options' failure drawable. */
	public abstract void a(View view, String uri, Drawable drawable);
}
