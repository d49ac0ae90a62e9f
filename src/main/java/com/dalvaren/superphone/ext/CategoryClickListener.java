/*
 * Avatar click listener that keeps a reference to its CategoryAdapter; its onClick body is empty,
 * so clicks have no effect.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
	final CategoryAdapter adapter;

	CategoryClickListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
	}

}
