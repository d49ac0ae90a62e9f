/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * display options of one image request. Hands on to Universal Image Loader's DisplayImageOptions.
 */
package com.b.a.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.b.a.a.b.g;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public final class c_2 {
	private Drawable loading;
	private Drawable failed;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;
	private g size;

	/** Drawable shown while the image loads (null: none). */
	public void a(Drawable drawable) {
		loading = drawable;
	}

	/** Drawable shown when the image fails to load (null: none). */
	public void b(Drawable drawable) {
		failed = drawable;
	}

	public void a(Bitmap.Config config) {
		this.config = config;
	}

	/** Size the image is decoded to. */
	public void a(g size) {
		this.size = size;
	}

	/** For the loader (com.b.a.a_2): the size asked for, or null. */
	public g targetSize() {
		return size;
	}

	/** For the loader (com.b.a.a_2): these options for UIL, with the given displayer. */
	public DisplayImageOptions toOptions(BitmapDisplayer displayer) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(loading)
				.showImageOnFail(failed)
				.bitmapConfig(config)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.displayer(displayer)
				.build();
	}
}
