/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * the image loader (memory and disk cache, asynchronous display). Hands on to Universal Image
 * Loader's shared ImageLoader; the callback, not UIL, puts the loaded bitmap on the view.
 */
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a.a.b_2;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.List;

public final class a_2 {
	private final c_2 defaults = new c_2();

	/** Sets up the shared loader, with its disk cache in the app cache directory's diskDir. */
	public a_2(Context context, String diskDir) {
		ImageLoader loader = ImageLoader.getInstance();
		if (!loader.isInited()) {
			File dir = new File(StorageUtils.getCacheDirectory(context), diskDir);
			loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
					.diskCache(new UnlimitedDiskCache(dir))
					.build());
		}
	}

	// a(), b(), c(), d(): switches set on creation; UIL's setup and the options above already give
	// memory and disk caching, so they have nothing to do here.
	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	/** Bitmap config of requests made without options. */
	public void a(Bitmap.Config config) {
		defaults.a(config);
	}

	/** Tears the shared loader down, so the next a_2 sets it up again. */
	public void e() {
		ImageLoader.getInstance().destroy();
	}

	/** The bitmap of uri at the options' size from the memory cache, or null. */
	public Bitmap a(String uri, c_2 options) {
		MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
		if (options.targetSize() != null) {
			return cache.get(MemoryCacheUtils.generateKey(toUri(uri), options.targetSize()));
		}
		List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(toUri(uri), cache);
		return cached.isEmpty() ? null : cached.get(0);
	}

	public void a(View view, String uri, com.b.a.a.a.a_2 callback) {
		a(view, uri, defaults, callback);
	}

	/** Loads uri (URL or file path) for view and hands the result to callback on the main thread. */
	public void a(final View view, final String uri, final c_2 options,
			final com.b.a.a.a.a_2 callback) {
		final LoadedFrom[] from = new LoadedFrom[1];
		final DisplayImageOptions uilOptions = options.toOptions(new BitmapDisplayer() {
			@Override
			public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
				from[0] = loadedFrom;
			}
		});
		ImageLoader.getInstance().displayImage(toUri(uri), new ImageViewAware((ImageView) view),
				uilOptions, options.targetSize(), new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
						callback.a(view, uri, bitmap, options,
								from[0] == null ? null : b_2.valueOf(from[0].name()));
					}

					@Override
					public void onLoadingFailed(String imageUri, View v, FailReason reason) {
						callback.a(view, uri, uilOptions.getImageOnFail(view.getResources()));
					}
				}, null);
	}

	/** UIL needs a scheme: a plain file path becomes a file:// URI. */
	private static String toUri(String uri) {
		return uri != null && uri.startsWith("/") ? "file://" + uri : uri;
	}
}
