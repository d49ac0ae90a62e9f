/*
 * Declares a single no-argument callback method, onAction, for reporting an action.
 */
package com.dalvaren.superphone.ext;

// 操作的回调
public interface ActionCallback {

	public void onAction();
}
