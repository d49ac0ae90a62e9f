/*
 * Stand-in for a class of an obfuscated image-loading library that no registry serves (com.b.a.*):
 * an image size (width x height in px). Hands on to Universal Image Loader's ImageSize.
 */
package com.b.a.a.b;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public final class g extends ImageSize {

	public g(int width, int height) {
		super(width, height);
	}
}
