/*
 * Starts an image request for one ImageView through the shared cache as soon as it is constructed.
 * The request uses a placeholder drawable, RGB_565 bitmaps and a 50 dp square target, and
 * ImageLoadListener puts the result on the view.
 */
package com.dalvaren.superphone.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.b.g;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

public final class ImageLoader {
	
	ImageView imageView;
	private Drawable placeholder;
	com.b.a.a.a.a_2 listener = new ImageLoadListener(this);
	private c_2 options;
	private Context context;
	private String url = "";
	public ImageLoader(Context context,ImageView imageView,String url){
		this.context = context;
		this.imageView = imageView;
		// The default placeholder comes from app resources, while the four-argument constructor
		// takes one from the caller.
		placeholder = this.context.getResources().getDrawable(R.mipmap.login_icon_default_pho);
		this.url = url;
        load(this.url);
	}
	public ImageLoader(Context context,ImageView imageView,String url,Drawable drawable){
		this.context = context;
		this.imageView = imageView;
		placeholder = drawable;
		this.url = url;
        load(this.url);
	}
	private void load(String url){
		com.b.a.a_2 loader = ImageCacheManager.getCache(context);
		
		// A null or empty url requests nothing and leaves the view as it was.
		if(url != null && url.length() > 0){
			options = new c_2();
			options.a(Bitmap.Config.RGB_565);
			options.b(placeholder);
			options.a(placeholder);
			
			// Converts 50 dp into pixels for the device density, and the same value is used for
			// both sides.
			int size = PhoneUtils.dpToPx(context, 50);
			
			g imageSize = new g(size, size);
			options.a(imageSize);
			loader.a(imageView, url, options, listener);
		}
	}
}
