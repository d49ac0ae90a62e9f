/*
 * Callback handed to ContactAdapter's image loader for one row's deferred avatar load. When its
 * bitmap is non-null, it hides the holder's initial-letter view and shows the bitmap in the image
 * view it was called with; otherwise the row stays as bound.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class AvatarLoadListener extends com.b.a.a.a.d_2 {
	
	private final ContactViewHolder holder;
	final ContactAdapter adapter;

	public AvatarLoadListener(ContactAdapter adapter, ContactViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void a(View v, String url, Bitmap bitmap, com.b.a.a.c_2 options, com.b.a.a.a.b_2 failReason) {
		ImageView imageView = (ImageView) v;
		
		if (bitmap != null) {
			holder.initialView.setVisibility(View.INVISIBLE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		}
	}


}
