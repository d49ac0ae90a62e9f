/*
 * Handles the back, chat and call buttons of a call-record item screen. Back finishes the screen,
 * and chat only shows a still-in-testing toast. Call starts an outgoing call with an empty photo
 * path, returns result code -1 (RESULT_OK) with an empty intent, and finishes.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PhoneUtils;

final class RecordCallItemClickListener implements android.view.View.OnClickListener {

    final RecordCallItemActivity activity;

    RecordCallItemClickListener(RecordCallItemActivity a) {
        activity = a;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        case R.id.record_call_item_back:
            activity.finish();
            break;
        case R.id.record_call_item_chat:
            Toast.makeText(activity, "正在测试中...", Toast.LENGTH_SHORT).show();
            break;
        case R.id.record_call_item_call:
        	
            // The call needs both a non-empty name and a non-empty number. If either is missing, a
            // data-error toast is shown and the screen stays open.
            if (activity.contactName == null || activity.contactName.length() <= 0) {
                activity.showToast("数据异常");
                break;
            } else if (activity.contactNumber != null && activity.contactNumber.length() > 0) {
            	
                PhoneUtils.startCallOut(activity, activity.contactName, activity.contactNumber, "");
                activity.setResult(-1, new Intent());
                activity.finish();
            } else {
                activity.showToast("数据异常");
                break;
            }
            break;
        }
    }

}
