/*
 * Image-loader callback for a notify-SMS list row: when a bitmap arrives, it hides the row's title
 * text and shows the image view with that bitmap.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class ImageLoadListener extends com.b.a.a.a.d_2 {
	final NotifySmsAdapter adapter;
	private final RecordViewHolder holder;

	public ImageLoadListener(NotifySmsAdapter adapter, RecordViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void a(View imageView, String imageUri, Bitmap loadedImage, com.b.a.a.c_2 options, com.b.a.a.a.b_2 listener) {
		ImageView image = (ImageView) imageView;
		// A null bitmap changes nothing, so the title stays as it was. INVISIBLE keeps the title's
		// layout space.
		if (loadedImage != null) {
			holder.titleText.setVisibility(View.INVISIBLE);
			image.setVisibility(View.VISIBLE);
			image.setImageBitmap(loadedImage);
		}
	}
}
