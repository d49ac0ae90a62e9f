/*
 * Handles a tap on one ChoiceContactAdapter row by the viewMode captured at bind time. Contact
 * rows act only in select mode, the remove row toggles select mode, and the add row opens the
 * contact picker. Every count it reports leaves out the two trailing action rows.
 */
package com.dalvaren.superphone.ext;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.activity.BaseActivity;
import com.dalvaren.superphone.db.dbhelper.ContactBean;

import java.util.ArrayList;

final class ChoiceItemClickListener implements View.OnClickListener {
	
	final int type;
	final int position;
	final ChoiceContactAdapter adapter;

	ChoiceItemClickListener(ChoiceContactAdapter adapter, int type, int position) {
		this.adapter = adapter;
		this.type = type;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		
		if(this.type == 0) {
			
			if(adapter.selectMode) {
				
				// With a group id, the removal is left to actionListener and data is not touched
				// here.
				if(adapter.groupId != null && adapter.groupId.length() > 0) {
					ContactBean contact = (ContactBean) adapter.data.get(position);
					if(adapter.actionListener != null) {
						adapter.actionListener.onItemAction(contact, position);
					}
				} else {
					adapter.data.remove(position);

					// the last two rows are the remove and add action items
					if(adapter.countListener != null) {
						adapter.countListener.onCountChanged(adapter.data.size() - 2);
					} else {
						adapter.notifyDataSetChanged();
					}
					
				}
			}
			
		} else if(this.type == 1) {
			
			// More than 2 rows means at least one contact exists to select.
			if(adapter.data.size() > 2) {
    			
    			if(!adapter.selectMode) {
    				adapter.selectMode = true;
    			} else {
    				adapter.selectMode = false;
    			}
    			if(adapter.countListener != null) {
    				adapter.countListener.onCountChanged(adapter.data.size() - 2);
    			} else {
    				adapter.notifyDataSetChanged();
    			}
    			
    		}
			
		} else if(this.type == 2) {

			// The picker opens only while fewer than 100 contacts are listed.
			if(adapter.data.size() - 2 < 100) {
				Bundle b = new Bundle();
				if(adapter.groupId != null && adapter.groupId.length() > 0) {
					b.putInt("type", 6);
					b.putString("groupId", adapter.groupId);
				} else {
					b.putInt("type", 2);
				}
				// Only the contact rows are copied, so 5 rows pass subList(0, 3). The context must
				// be a BaseActivity for the cast.
				b.putParcelableArrayList("data", new ArrayList(adapter.data.subList(0, adapter.data.size() - 2)));
    			((BaseActivity) adapter.context).startActivityNamedForResult("ChoiceContactActivity", 10003, b);
			}
		}
	}
}
