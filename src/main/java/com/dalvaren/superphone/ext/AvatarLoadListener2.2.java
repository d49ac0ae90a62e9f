package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

public final class AvatarLoadListener2 extends d_2 {
    final ContactAdapter2 adapter;
    private final ContactViewHolder2 holder;

    public AvatarLoadListener2(final ContactAdapter2 parentAdapter, final ContactViewHolder2 h) {
        this.adapter = parentAdapter;
        this.holder = h;
    }

    /**
     * The initial is swapped for the avatar only when a bitmap arrived. With null, the initial
     * stays visible. The view passed in is cast to ImageView.
     */
    @Override
    public void a(View imageView, String imageUri, Bitmap loadedImage,
                  c_2 displayOptions, b_2 resultState) {
        ImageView imgView = (ImageView) imageView;
        if (loadedImage != null) {
            holder.initialView.setVisibility(View.INVISIBLE);
            imgView.setVisibility(View.VISIBLE);
            imgView.setImageBitmap(loadedImage);
        }
    }
}
