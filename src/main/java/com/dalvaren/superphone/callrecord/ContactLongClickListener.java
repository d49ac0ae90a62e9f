/*
 * Asks the user to confirm deleting a long-pressed super contact and wires the dialog's buttons to
 * the delete and cancel listeners; local contacts get no dialog.
 */
package com.dalvaren.superphone.callrecord;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ContactLongClickListener implements AdapterView.OnItemLongClickListener {

	ContactLongClickListener(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		// True is returned for every row in either mode, so the long press is consumed and no item
		// click follows it.
		boolean consumed = true;
		
		// Despite its name, this is the contact's list index: the row position minus the one
		// header, e.g. row 3 is contact 2.
		int contactSize = position - 1;
		if(fragment.superMode){
			ContactBean bean = (ContactBean)fragment.contactAdapter.getContacts().get(contactSize);
			String contactid = bean.id;
			String contactname = bean.name;
			String contactnumber = bean.number;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setTitle("提示：");
			builder.setMessage("确定删除"+"‘"+ contactname +"’"+"超号联系人?");
			// The index and number travel with the positive button so the later removal can find
			// the list row and cache entry.
			builder.setPositiveButton("确定", new DeleteContactClickListener(fragment, contactname, contactid, contactSize, contactnumber));
			builder.setNegativeButton("取消", new CancelDialogListener(fragment));
			builder.create().show();
		}
		return consumed;
	}
	
}
