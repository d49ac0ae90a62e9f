/*
 * Sorts GalleryItems by ascending order value and treats equal values as equal; comparing with <
 * and > instead of subtracting cannot overflow for extreme int values.
 */
package com.dalvaren.superphone.ext;

import java.util.Comparator;

final class ZOrderComparator implements Comparator {
	
	final LxGallary gallery;

	ZOrderComparator(LxGallary gallery) {
		this.gallery = gallery;
	}

	@Override
	public final int compare(Object left, Object right) {
		GalleryItem leftItem = (GalleryItem) left;
		GalleryItem rightItem = (GalleryItem) right;
		return leftItem.order > rightItem.order ? 1 : (leftItem.order < rightItem.order ? -1 : 0);
	}
}
