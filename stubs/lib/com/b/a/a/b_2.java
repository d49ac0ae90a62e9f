/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * common helpers; only the screen size is used.
 */
package com.b.a.a;

import android.content.Context;
import android.util.DisplayMetrics;

import com.b.a.a.b.g;

public final class b_2 {

	private b_2() {
	}

	/** The screen size in px. */
	public static g a(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new g(metrics.widthPixels, metrics.heightPixels);
	}
}
