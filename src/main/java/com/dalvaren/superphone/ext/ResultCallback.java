/*
 * Callback interface that delivers one String message through onResult.
 */
package com.dalvaren.superphone.ext;

public interface ResultCallback {
	
	public void onResult(String message);
}
