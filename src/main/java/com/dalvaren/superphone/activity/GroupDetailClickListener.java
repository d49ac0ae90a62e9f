package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

/**
 * Group detail buttons: back, settings (SetGroupActivity, whose result onActivityResult reads),
 * group call and group message.
 */
final class GroupDetailClickListener implements View.OnClickListener {

    final GroupDetailActivity activity;

    GroupDetailClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                activity.finishWithResult();
                break;
            case R.id.top_right_imgbtn: {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", activity.groupId);
                bundle.putString("groupName", activity.groupName);
                bundle.putString("groupCount", String.valueOf(activity.groupCount));
                bundle.putString("groupNote", activity.groupNote);
                bundle.putString("groupPath", activity.groupPath);
                activity.startActivityNamedForResult("SetGroupActivity", 10000, bundle);
                break;
            }
            case R.id.record_call_detail_call:
                if (activity.gridAdapter != null && activity.gridAdapter.getContacts().size() > 0) {
                    // ConfStateActivity reads the members of the group with this id.
                    PhoneUtils.startSingleCall(activity, activity.groupName, activity.groupId);
                } else {
                    activity.showToast("群组成员为空！");
                }
                break;
            case R.id.record_call_detail_msg:
                if (activity.gridAdapter != null && activity.gridAdapter.getContacts().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    RecordMsgDetailActivity.putMembers(bundle, activity.gridAdapter.getContacts());
                    bundle.putParcelableArrayList("data", activity.gridAdapter.getContacts());
                    activity.startActivityNamed("RecordMsgDetailActivity", bundle);
                } else {
                    activity.showToast("群组成员为空！");
                }
                break;
            default:
                break;
        }
    }
}
