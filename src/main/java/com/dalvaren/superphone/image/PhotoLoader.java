/*
 * Loads a photo into an ImageView through the shared image cache, with no placeholder and with
 * RGB_565 bitmaps, and starts the request from the constructor. The target size depends on style.
 * When the image arrives, PhotoLoadListener reads style, cacheMode and container to round the
 * corners, save a copy and show the container. It then stores the shown bitmap, which getBitmap
 * returns.
 */
package com.dalvaren.superphone.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.a.a.c_2;
import com.b.a.a.b.g;
import com.dalvaren.superphone.util.PhoneUtils;

/**
 * 图像加载
 */
public final class PhotoLoader {
	
	ImageView imageView;
	private Drawable placeholder;
	com.b.a.a.a.a_2 listener = new PhotoLoadListener(this);
	private c_2 options;
	private Context context;
	private String url = "";
	/**
	 * A value of 2 selects the 400 by 200 dp size and the smaller corner radius, and any other
	 * value selects the defaults.
	 */
	int style;


	/**
	 * Stays null until the listener receives a non-null image.
	 */
	Bitmap bitmap;
	RelativeLayout container;
	public PhotoLoader(Context context,ImageView imageView,String url){
		this.context = context;
		this.imageView = imageView;
		placeholder = null;
		this.url = url;
        load(this.url);
	}
	/**
	 * A value of 1 makes the listener save each loaded photo to disk. The three-argument
	 * constructor leaves this at 0 and container at null.
	 */
	int cacheMode;
	public PhotoLoader(Context context,ImageView imageView,RelativeLayout container,int cacheMode,String url){
		this.cacheMode = cacheMode;
		this.container = container;
		this.context = context;
		this.imageView = imageView;
		placeholder = null;
		this.url = url;
        load(this.url);
	}
	/** The file path or url this loader shows. */
	public final String getPath(){
		return url;
	}
	private void load(String url){
		com.b.a.a_2 loader = ImageCacheManager.getCache(context);
		// A null or empty url starts no request.
		if(url != null && url.length() > 0){
			options = new c_2();
			options.a(Bitmap.Config.RGB_565);
			options.b(placeholder);
			options.a(placeholder);
			
			// The size is chosen from style as it stands when load runs. The constructors call
			// load before setStyle can be called, so at that point style is 0 and the 200 by 100
			// dp branch is taken.
			if(style == 2){
				int sizeX = PhoneUtils.dpToPx(context, 400);
				int sizeY = PhoneUtils.dpToPx(context, 200);
				g imageSize = new g(sizeX, sizeY);
				options.a(imageSize);
			}else{
				int sizeX = PhoneUtils.dpToPx(context,200);
				int sizeY = PhoneUtils.dpToPx(context,100);
				g imageSize = new g(sizeX, sizeY);
				options.a(imageSize);
			}
			loader.a(imageView, url, options, listener);
		}
	}
	/**
	 * 获得bitmap
	 */
	public final Bitmap getBitmap(){
		return bitmap;
	}
	
	/**
	 * 设置加载的模式
	 * @param style
	 */
	public final void setStyle(int style){
		this.style = style;
	}
}
