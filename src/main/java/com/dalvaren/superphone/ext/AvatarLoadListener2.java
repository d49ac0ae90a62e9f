/*
 * Callback passed to the four-argument imageLoader.a call by ContactListAdapter, and constructible
 * from ContactAdapter2, that swaps a contact row's initial-letter badge for its avatar once a
 * bitmap arrives. The row's initial TextView is captured at construction, and the callback
 * receives the avatar view itself.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

public final class AvatarLoadListener2 extends d_2 {

	private final TextView initialView;
	final BaseAdapter adapter;

	public AvatarLoadListener2(ContactListAdapter contactListAdapter, ChatViewHolder holder) {
		adapter = contactListAdapter;
		this.initialView = holder.initialView;
	}

	public AvatarLoadListener2(ContactAdapter2 parentAdapter, ContactViewHolder2 holder) {
		adapter = parentAdapter;
		this.initialView = holder.initialView;
	}

	@Override
	public final void a(View view, String imageUri, Bitmap loadedImage, c_2 options, b_2 reason) {
		ImageView imageView = (ImageView) view;

		// A null bitmap leaves the row as getView reset it: initial visible, avatar invisible.
		if (loadedImage != null) {
			initialView.setVisibility(View.INVISIBLE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(loadedImage);
		}
	}
	
}
