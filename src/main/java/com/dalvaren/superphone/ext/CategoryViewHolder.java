/*
 * Row holder caching a category row's avatar and title views so getView avoids repeat lookups.
 */
package com.dalvaren.superphone.ext;

final class CategoryViewHolder {
	CircleImageView avatar;
	XTextView nameView;

	final CategoryAdapter adapter;

	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
