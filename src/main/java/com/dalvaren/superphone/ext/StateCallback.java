/*
 * Callback interface that reports a boolean outcome through onStateChanged.
 */
package com.dalvaren.superphone.ext;

public interface StateCallback {
	public void onStateChanged(boolean result);
}
