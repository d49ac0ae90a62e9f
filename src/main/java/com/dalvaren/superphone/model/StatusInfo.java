/*
 * A public code and message pair, set directly from the constructor arguments.
 */
package com.dalvaren.superphone.model;

public final class StatusInfo
{
	public int code;
	public String message;

	public StatusInfo(int code, String message)
	{
		this.code = -1;
		this.message = "";
		this.code = code;
		this.message = message;
	}
}
