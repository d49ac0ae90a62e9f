/*
 * Handles the conference screen's add-member and hang-up buttons. Add-member opens
 * ChoiceContactActivity with type 6, an empty group id and the current members under the
 * activity's request code. It does nothing more when the list already has 100 or more members (a
 * toast is shown) or the network check fails. Hang-up opens the end-conference confirmation only
 * when a conference id is known; otherwise it sends take-off, reports that there is no conference
 * and closes.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;

final class ConfStateClickListener implements View.OnClickListener {
    final ConfStateActivity activity;

    ConfStateClickListener(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.conf_add_member: {
                // At 100 members the picker is not opened, while 99 still allows it.
                if (activity.members.size() >= 100) {
                    activity.showToast("会议成员大于100人");
                } else {
                    if (!activity.checkNetwork()) {
                        return;
                    } else {
                        Bundle args = new Bundle();
                        args.putInt("type", 6);
                        args.putString("groupId", "");
                        args.putParcelableArrayList("data", activity.members);
                        activity.startActivityNamedForResult("ChoiceContactActivity", activity.requestCode, args);
                    }
                }
                break;
            }
            case R.id.conf_hung_up_btn: {
                if ((activity.confInfo == null)) {
                    activity.sendTakeOff(true);
                    activity.showToast("当前没有会议！");
                    activity.finish();
                } else {
                    String confId = activity.confInfo.text;
                    // A null confInfo, a null id and an empty id are all treated as no conference.
                    if ((((confId == null)) || (confId.length() <= 0))) {
                        activity.sendTakeOff(true);
                        activity.showToast("当前没有会议！");
                        activity.finish();
                    } else {
                        activity.showEndConfDialog();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
