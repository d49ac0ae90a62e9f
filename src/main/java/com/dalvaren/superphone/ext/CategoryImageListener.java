/*
 * Listener subclass of d_2 that CategoryAdapter hands to the image call; after the inherited
 * handling it puts the delivered bitmap on the target view.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

final class CategoryImageListener extends d_2 {
	final CategoryAdapter adapter;

	CategoryImageListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The Bitmap parameter is named adapter; when it is null the view keeps its current image. The
	 * target must be an ImageView or the cast fails.
	 */
	@Override
	public final void a(View imageView, String source, Bitmap adapter,
			c_2 options, b_2 imageLoadingListener) {
		ImageView imageview = (ImageView) imageView;
		super.a(imageView, source, adapter, options, imageLoadingListener);
		if (adapter != null) {
			imageview.setImageBitmap(adapter);
		}
	}
}
