/*
 * Caches the views of one notify-SMS list row so they can be reached without repeated lookups.
 * ImageLoadListener hides titleText once the row's image loads.
 */
package com.dalvaren.superphone.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XTextView;

final class RecordViewHolder {
	final NotifySmsAdapter adapter;
	XTextView nameText;
	XTextView numberText;
	TextView dateText;
	RelativeLayout layout;
	CircleImageView avatar;
	TextView countText;
	TextView titleText;
	ImageView thumb;

	RecordViewHolder(NotifySmsAdapter adapter) {
		this.adapter = adapter;
	}
}
