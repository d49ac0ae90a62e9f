/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * pauses image loading while a list or grid scrolls. Hands on to Universal Image Loader's
 * PauseOnScrollListener.
 */
package com.b.a.a;

import com.b.a.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public final class f extends PauseOnScrollListener {

	/** loader works on UIL's shared ImageLoader, which is the one paused. */
	public f(a_2 loader) {
		super(ImageLoader.getInstance(), true, true);
	}
}
