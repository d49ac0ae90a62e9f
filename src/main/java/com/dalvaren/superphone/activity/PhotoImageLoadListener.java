/*
 * Image-loader callback for a photo grid cell. It puts the delivered bitmap on the holder's photo
 * view; a null bitmap clears the view's image.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.view.View;

public final class PhotoImageLoadListener extends com.b.a.a.a.d_2 {
	final PhotoActivity activity;
	private final PhotoGridHolder holder;

	public PhotoImageLoadListener(PhotoActivity activity, PhotoGridHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public final void a(View imageView, String imageUri, Bitmap loadedImage, com.b.a.a.c_2 options, com.b.a.a.a.b_2 listener) {
		holder.photoView.setImageBitmap(loadedImage);
	}
}
