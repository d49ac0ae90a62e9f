package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;

/**
 * Add-member and end-conference buttons of the circle conference screen.
 */
final class ConfButtonClickListener implements View.OnClickListener {
    final CircleConfStateActivity activity;

    ConfButtonClickListener(CircleConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_add_conf_member: {
                // The circle holds at most 101 entries with the host.
                if (activity.contacts.size() > 100) {
                    activity.showToast("会议成员大于100人");
                } else if (activity.checkNetwork()) {
                    Bundle args = new Bundle();
                    args.putInt("type", 6);
                    args.putString("groupId", "");
                    args.putParcelableArrayList("data", activity.contacts);
                    activity.startActivityNamedForResult("ChoiceContactActivity", activity.requestCode, args);
                }
                break;
            }
            case R.id.circle_hungup: {
                if (activity.conference == null || activity.conference.text == null
                        || activity.conference.text.length() <= 0) {
                    activity.sendTakeOff(true);
                    activity.showToast("当前没有会议！");
                    activity.finish();
                } else if (!activity.sendTakeOff(true)) {
                    activity.showConnectingToast();
                }
                break;
            }
            default:
                break;
        }
    }
}
