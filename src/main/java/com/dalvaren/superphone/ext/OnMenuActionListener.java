/*
 * Callback that MenuItemClickListener invokes when MenuPopup's window_search item is clicked.
 */
package com.dalvaren.superphone.ext;

public abstract interface OnMenuActionListener {

	public abstract void onAction();
}
