package com.dalvaren.superphone.crypto.group;

import java.util.ArrayList;

/**
 * 群组
 *
 */
public final class Group {
	public String id = "";
	public String name = "";
	public String createTime = "";
	public ArrayList members = new ArrayList();
}
