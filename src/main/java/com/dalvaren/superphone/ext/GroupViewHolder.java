/*
 * Holds one ChoiceContactAdapter row's views plus the viewMode of its latest bind, which
 * GroupAvatarLoadListener checks before showing a late avatar.
 */
package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupViewHolder {
	int type;
	RelativeLayout container;
	TextView initialView;
	ImageView checkView;
	TextView nameView;
	CircleImageView avatarView;
	final ChoiceContactAdapter adapter;

	GroupViewHolder(ChoiceContactAdapter adapter) {
		this.adapter = adapter;
		this.type = 0;
	}
}
