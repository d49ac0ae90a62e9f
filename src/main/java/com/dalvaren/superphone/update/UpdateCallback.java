/*
 * Told the result of a version check: newer available, or already latest.
 */
package com.dalvaren.superphone.update;

public interface UpdateCallback
{
	public abstract void onNewVersion(String version, String description);

	public abstract void onLatest(String version, String description);
}
