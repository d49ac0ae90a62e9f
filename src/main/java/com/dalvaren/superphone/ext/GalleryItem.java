/*
 * Per-item state for LxGallary: its view, bounds, bitmap, alpha and the order value that
 * ZOrderComparator sorts by.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

final class GalleryItem {
	
	public int index;
	public View view;
	public RectF bounds;
	public int order;
	public int alpha;
	public Bitmap bitmap;
	public Rect rect;
	double ratio;
	final LxGallary gallery;

	private GalleryItem(LxGallary gallery) {
		this.gallery = gallery;
		// Items start fully opaque.
		this.alpha = 255;
	}

	/**
	 * The byte argument is ignored; this only forwards to the private constructor.
	 */
	GalleryItem(LxGallary gallery, byte unused) {
		this(gallery);
	}
	
}
