/*
 * Asks the user to confirm deleting the long-pressed group, naming it in the message, and wires
 * the two buttons to the delete and cancel listeners.
 */
package com.dalvaren.superphone.callrecord;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.AdapterView;

final class GroupLongClickListener implements AdapterView.OnItemLongClickListener {

	GroupLongClickListener(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	final GroupListFragment fragment;
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		boolean consumed = true;
		
		// Rows map straight to adapter items, so position is passed on unchanged for the later row
		// removal.
		ContentValues value = (ContentValues)fragment.groupAdapter.getItems().get(position);
		String groupid = value.getAsString("id");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle("提示：");
		builder.setMessage("确定删除"+"‘"+ value.getAsString("name") +"’"+"群组?");
		builder.setPositiveButton("确定", new DeleteGroupClickListener(fragment, groupid, position));
		builder.setNegativeButton("取消", new CancelGroupDialogListener(fragment));
		builder.create().show();
		
		// Always true, so the long press never also fires an item click.
		return consumed;
	}
	
}
