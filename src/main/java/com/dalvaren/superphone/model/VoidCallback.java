/*
 * Callback with a single no-argument method, run when some work completes.
 */
package com.dalvaren.superphone.model;

public interface VoidCallback
{
	public abstract void onComplete();
}
