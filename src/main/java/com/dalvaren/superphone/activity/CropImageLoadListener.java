/*
 * Completion callback for the image loaded into CropActivity. After the base listener runs, a
 * non-null bitmap is prepared by the crop view against the display metrics and then shown in it.
 */
package com.dalvaren.superphone.activity;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.b.a.a.a.d_2;

final class CropImageLoadListener extends d_2
{
  CropImageLoadListener(CropActivity activity, DisplayMetrics metrics)
  {
  	this.activity = activity;
    this.metrics = metrics;
  }
  final CropActivity activity;
  final DisplayMetrics metrics;
	@Override
	public final void a(View paramView, String paramString,
  	Bitmap bitmap, c_2 paramDisplayOptions, b_2 paramFailReason)
  {
	  super.a((ImageView)paramView, paramString, bitmap, paramDisplayOptions, paramFailReason);
	  if (bitmap != null){
	  	// The bitmap is prepared with the metrics before it is set; a null bitmap leaves the crop
	  	// view unchanged.
	  	activity.cropView.prepareBitmap(this.metrics, bitmap);
	    activity.cropView.setImageBitmap(bitmap);
	  }
  }
}
