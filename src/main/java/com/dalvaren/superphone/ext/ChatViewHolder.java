/*
 * Holds the child views of one address_book_listview_item row, so ContactListAdapter.getView can
 * rebind a recycled row through its tag without looking the views up again.
 */
package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChatViewHolder {
	
	final ContactListAdapter adapter;

	TextView headerText;

	/**
	 * 联系人名称
	 */
	XTextView nameView;

	/**
	 * 联系人号码
	 */
	XTextView numberView;

	/**
	 * 联系人头像文字
	 */
	TextView initialView;

	/**
	 * 选中状态图标
	 */
	ImageView actionIcon;

	CircleImageView avatar;

	/**
	 * 联系人字母拼音索引headerlayout（仅当与上一个联系人的索引不同时显示）
	 */
	LinearLayout headerLayout;

	ChatViewHolder(ContactListAdapter adapter) {
		this.adapter = adapter;
	}
}
