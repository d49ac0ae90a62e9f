/*
 * Holds one grid cell's layout, check icon and photo view, so a recycled cell skips findViewById
 * lookups.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

final class PhotoGridHolder {
	LinearLayout itemLayout;
	final PhotoActivity activity;
	ImageView checkIcon;
	ImageView photoView;

	PhotoGridHolder(PhotoActivity activity) {
		this.activity = activity;
	}
}
