/*
 * A named, untyped list of entries; both fields start empty, never null.
 */
package com.dalvaren.superphone.model;

import java.util.ArrayList;

public final class EntryList
{
	public String name;
	public ArrayList entries;

	public EntryList()
	{
		name = "";
		entries = new ArrayList();
	}
}
