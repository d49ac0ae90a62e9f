/*
 * Caches one row's views and is stored as the row's tag, so MessageAdapter can bind a recycled row
 * without looking the views up again.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	
	final MessageAdapter adapter;
	LinearLayout leftLayout;
	LinearLayout rightLayout;
	TextView timeView;
	TextView leftText;
	TextView rightText;
	TextView statusText;
	ImageButton retryButton;
	
	ViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
