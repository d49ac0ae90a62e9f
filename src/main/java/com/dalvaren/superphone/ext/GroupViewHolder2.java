/*
 * Caches the views of one group_set_listitem row together with the viewMode of the member bound
 * last, which GroupImageListener reads when a bitmap arrives.
 */
package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GroupViewHolder2 {
	
	final GroupListAdapter adapter;

	TextView nameView;

	ImageView imageView;
	TextView initialView;
	RelativeLayout container;

	CircleImageView avatar;
	int viewType;

	GroupViewHolder2(GroupListAdapter adapter) {
		viewType = 0;
		this.adapter = adapter;
	}
}
