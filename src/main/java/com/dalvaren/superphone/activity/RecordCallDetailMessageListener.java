/*
 * Opens the message thread for the call-detail screen's contact when the send button is clicked.
 * It passes an empty id, the name, the number and an unread count of 0 to RecordMsgDetailActivity.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;

final class RecordCallDetailMessageListener implements android.view.View.OnClickListener {
    final RecordCallDetailActivity activity;

    RecordCallDetailMessageListener(RecordCallDetailActivity a) {
        activity = a;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        case R.id.record_detail_send:
            // An empty contact number shows a number-is-empty toast instead of opening the thread.
            if (activity.contactNumber.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "");
                bundle.putString("name", activity.contactName);
                bundle.putString("number", activity.contactNumber);
                bundle.putInt("unread", 0);
                activity.startActivityNamed("RecordMsgDetailActivity", bundle);
            } else {
                activity.showToast("号码为空！");
            }
            break;
        }

    }
}
