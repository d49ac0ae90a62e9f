/*
 * Callback interface with one method that receives a single boolean status.
 */
package com.dalvaren.superphone.ext;

public abstract interface OnToggleListener {
	void onToggle(boolean status);
}
