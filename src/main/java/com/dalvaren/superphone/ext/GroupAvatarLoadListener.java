/*
 * Callback handed to ChoiceContactAdapter's image loader for one row's deferred avatar load.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class GroupAvatarLoadListener extends com.b.a.a.a.d_2 {
	
	final ChoiceContactAdapter adapter;
	private final GroupViewHolder holder;

	public GroupAvatarLoadListener(ChoiceContactAdapter adapter, GroupViewHolder holder) {
		super();
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public final void a(View v, String url, Bitmap bitmap, com.b.a.a.c_2 options, com.b.a.a.a.b_2 failReason) {
		ImageView imageView = (ImageView) v;
		
		if (bitmap != null) {
			
			// holder.type is rewritten on every bind, so if the recycled row now shows an action
			// item the bitmap is dropped and the initial view kept.
			if(holder.type == 0) {
				holder.initialView.setVisibility(View.INVISIBLE);
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(bitmap);
			} else {
				holder.initialView.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public final void a(View v, String url, Drawable failReason) {
		ImageView imageView = (ImageView) v;
		super.a(imageView, url, failReason);
		imageView.setVisibility(View.INVISIBLE);
	}


}
