package com.dalvaren.superphone.crypto.group;

public final class GroupMember {
	public String id = "";
	public String name = "";
	public String type = "";
}
