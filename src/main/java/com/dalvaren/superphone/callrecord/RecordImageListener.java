/*
 * Image-load callback for one record row. When a bitmap arrives, it hides the row's loading text
 * and shows the bitmap in the image view.
 */
package com.dalvaren.superphone.callrecord;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class RecordImageListener extends com.b.a.a.a.d_2
{

    private final RecordViewHolder holder;
    final RecordFragment fragment;

    public RecordImageListener(RecordFragment recordfragment, RecordViewHolder recordviewholder)
    {
        fragment = recordfragment;
        holder = recordviewholder;
    }

    @Override
    public final void a(View view, String s, Bitmap bitmap, com.b.a.a.c_2 displayoptions, com.b.a.a.a.b_2 info)
    {
        // The view must be an ImageView or the cast throws. A null bitmap leaves both the loading
        // text and the image view as they were.
        ImageView imageview = (ImageView)view;
        if (bitmap != null)
        {
            holder.loadingView.setVisibility(View.INVISIBLE);
            imageview.setVisibility(View.VISIBLE);
            imageview.setImageBitmap(bitmap);
        }
    }
}
