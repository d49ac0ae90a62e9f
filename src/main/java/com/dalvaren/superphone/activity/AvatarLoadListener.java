/*
 * Completion callback for an asynchronous avatar load that ConfStateAdapter starts. When a bitmap
 * arrives, it makes the target view visible and shows the bitmap there; a null bitmap leaves the
 * view unchanged.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

public final class AvatarLoadListener extends d_2
{
	private final ConfStateViewHolder holder;
	final ConfStateAdapter adapter;

	public AvatarLoadListener(ConfStateAdapter adp, ConfStateViewHolder holder)
  {
		adapter = adp;
    this.holder = holder;
  }

	@Override
	public final void a(View imageView, String paramString,
    Bitmap bitmap, c_2 paramDisplayOptions, b_2 paramFailReason)
  {
		// The view passed back is the CircleImageView avatar that ConfStateAdapter.getView gave
		// the loader, so the cast holds for that caller.
		ImageView iv = (ImageView)imageView; 
		if (bitmap != null){
			iv.setVisibility(View.VISIBLE);
			iv.setImageBitmap(bitmap);
		}
  }
}
