package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

/**
 * Handles the group-record detail buttons. Send and call both need at least one member in the grid
 * adapter besides its trailing cell.
 */
final class RecordConfDetailClickListener implements android.view.View.OnClickListener {

    final RecordConfDetailActivity activity;

    RecordConfDetailClickListener(RecordConfDetailActivity a) {
        activity = a;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        case R.id.top_back:
            activity.finish();
            break;
        case R.id.record_call_detail_msg:
            if (activity.gridAdapter != null && activity.gridAdapter.getContacts().size() > 1) {
                Bundle bundle = new Bundle();
                // Type 2 goes with the members' names and numbers joined with ";", and the
                // recipients go as the member list under "data".
                bundle.putInt("type", 2);
                RecordMsgDetailActivity.putMembers(bundle, activity.gridAdapter.getContacts());
                bundle.putParcelableArrayList("data", activity.gridAdapter.getContacts());
                activity.startActivityNamed("RecordMsgDetailActivity", bundle);
            } else {
            	activity.showToast("群组成员为空！");
            }
            break;
        case R.id.record_call_detail_call:
            if (activity.gridAdapter != null && activity.gridAdapter.getContacts().size() > 1) {
            	// The call is placed by group name and recordId, not by member numbers.
            	PhoneUtils.startSingleCall(activity, activity.name, activity.recordId);
            } else {
            	activity.showToast("群组成员为空！");
            }
            break;
        }
    }
}
