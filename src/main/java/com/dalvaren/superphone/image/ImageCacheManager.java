/*
 * Keeps one shared image cache instance, which getCache creates on first use with the directory
 * name "xBitmapCache" and RGB_565 bitmaps. rebuildCache calls e() on the current instance and then
 * replaces it with one built for the "superphone" directory. Later getCache calls return that
 * replacement.
 */
package com.dalvaren.superphone.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.b.a.a_2;

public final class ImageCacheManager {
	private static a_2 cache;

	public final static a_2 getCache(Context context){
		if(cache == null){
			cache = createCache(context, false);
		}
		return cache;
	}
	private final static a_2 createCache(Context context, boolean album){
		String dir = "xBitmapCache";
		if(album){
			dir = "superphone";
		}
		a_2 lmageLoader = new a_2(context,dir);
		lmageLoader.a();
		lmageLoader.b();
		lmageLoader.a(Bitmap.Config.RGB_565);
		lmageLoader.c();
		lmageLoader.d();
		
		return lmageLoader;
	}
	
	public final static a_2 rebuildCache(Context context){
		if(cache == null){
			cache = createCache(context, false);
		}
		cache.e();
		cache = null;
		cache = createCache(context,true);
		return cache;
	}
}
