/*
 * Holds the views of one ContactAdapter row, kept as the row's tag so a recycled row skips the
 * findViewById lookups.
 */
package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ContactViewHolder {
	CircleImageView avatarView;
	ImageView badgeView;
	TextView initialView;
	RelativeLayout container;
	TextView nameView;
	final ContactAdapter adapter;

	ContactViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
	
}
