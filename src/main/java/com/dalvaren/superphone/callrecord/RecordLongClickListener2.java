/*
 * Opens the record options for a long-pressed call or message row, passing the row's id, name,
 * number, type and record id to RecordFragment.showRecordOptions. Shortcut rows are ignored.
 */
package com.dalvaren.superphone.callrecord;

import android.view.View;

final class RecordLongClickListener2 implements View.OnLongClickListener {

	private final int position;
	private final RecordAdapter adapter;
	
	RecordLongClickListener2(RecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		if (!adapter.fragment.records.get(position).containsKey("tab")) {
			final int recordtype = adapter.fragment.records.get(position).getAsInteger("recordtype");
			final String fid = adapter.fragment.records.get(position).getAsString("id");
			final String recordid = adapter.fragment.records.get(position).getAsString("recordid");
			final String name = adapter.fragment.records.get(position).getAsString("name");
			final String number = adapter.fragment.records.get(position).getAsString("number");
			
			RecordFragment.showRecordOptions(adapter.fragment, fid, name, number, recordtype, recordid);
		}
		// Returning false leaves the long press unconsumed, so Android can still deliver the row's
		// normal click when the finger lifts.
		return false;
	}
}
