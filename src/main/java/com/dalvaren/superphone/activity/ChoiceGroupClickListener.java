/*
 * Handles the back and confirm buttons of ChoiceGroupActivity. Confirm requires at least one entry
 * in selectedGroups. In mode 3 it opens the message detail screen with the selection. In any other
 * mode it opens a ConferenceDialog with the selection.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.ConferenceDialog;
import com.dalvaren.superphone.util.PrefsUtil;

final class ChoiceGroupClickListener implements View.OnClickListener {

	ChoiceGroupClickListener(ChoiceGroupActivity activity) {
		this.activity = activity;
	}
	
	final ChoiceGroupActivity activity;

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		switch(id) {
		case R.id.top_back:
			activity.finishWithResult();
			break;
			
		case R.id.choice_contact_ok:
			if(activity.selectedGroups.size() <= 0) {
				activity.showToast("请选择联系人");
			}
			else {
				if(activity.mode == 3) {
					String names = "";
					String hostNumber = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
					// Names are joined with ";" and skip any entry whose number equals the stored
					// host phone. For example, entries A, host and C give "A;C".
					for(int i = 0; i < activity.selectedGroups.size(); i++) {
						if(!hostNumber.equals(activity.selectedGroups.get(i).number)) {
							names = TextUtils.isEmpty(names) ? activity.selectedGroups.get(i).name : names + ";" + activity.selectedGroups.get(i).name;
						}
					}
					Bundle bundle = new Bundle();
					bundle.putInt("type", 2);
					bundle.putString("name", names);
					// The number string is sent empty. Recipients travel only in "data", which
					// holds the whole selectedGroups list, including any entry matching the host.
					bundle.putString("number", "");
					bundle.putParcelableArrayList("data", activity.selectedGroups);
					// Every activity except the root is finished before the message screen opens,
					// and this screen then finishes too.
					SuperApplication.getInstance().finishOthersExceptRoot();
					activity.startActivityNamed("RecordMsgDetailActivity", bundle);
			        activity.finish();
				}
				else {
					ConferenceDialog cdialog = new ConferenceDialog(activity);
					cdialog.setMembers(activity.selectedGroups);
					cdialog.setCanceledOnTouchOutside(true);
		            cdialog.setCancelable(true);
		            cdialog.show();
				}
			}
			break;
		}
	}
}
