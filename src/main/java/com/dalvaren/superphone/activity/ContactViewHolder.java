/*
 * Keeps a contact row's name and number views in the row's tag, so ContactListAdapter rebinds
 * recycled rows without looking up their views.
 */
package com.dalvaren.superphone.activity;

import android.widget.TextView;

final class ContactViewHolder
	{

		ContactViewHolder(ContactListAdapter adp)
		{
			adapter = adp;
		}
		final ContactListAdapter adapter;
		TextView nameView;
    TextView numberView;
	}
