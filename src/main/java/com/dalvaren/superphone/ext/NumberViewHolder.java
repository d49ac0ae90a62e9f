/*
 * Caches a number row's text and radio icon views; NumberAdapter stores it as the row view's tag.
 */
package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.TextView;

final class NumberViewHolder {
	TextView titleView;
	ImageView iconView;
	final NumberAdapter adapter;

	NumberViewHolder(NumberAdapter adapter) {
		this.adapter = adapter;
	}
}
