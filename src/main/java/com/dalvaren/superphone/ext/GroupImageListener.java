/*
 * Callback that GroupListAdapter passes with each avatar request. When a non-null bitmap arrives,
 * it chooses what to show from the holder's viewType, which getView copies from the bean's
 * viewMode.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

public final class GroupImageListener extends d_2 {

	private final GroupViewHolder2 holder;
	final GroupListAdapter adapter;

	public GroupImageListener(GroupListAdapter groupListAdapter, GroupViewHolder2 holder) {
		adapter = groupListAdapter;
		this.holder = holder;
	}

	@Override
	public final void a(View view, String imageUri, Bitmap loadedImage, c_2 options, b_2 reason) {
		ImageView imageView = (ImageView) view;

		if (loadedImage != null) {
			// Only viewType 0 shows the bitmap and hides the initial, while any other type keeps
			// the initial visible. The type is read when the callback runs, so a recycled holder
			// reflects the row bound last.
			if (0 == holder.viewType) {
				imageView.setImageBitmap(loadedImage);
				imageView.setVisibility(View.VISIBLE);
				holder.initialView.setVisibility(View.INVISIBLE);
			} else {
				holder.initialView.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.INVISIBLE);
			}
		}
	}

}
