/*
 * Confirms a ConferenceDialog: when the member list holds more than the host entry and the
 * trailing placeholder, it closes other activities, places the call and dismisses the dialog;
 * otherwise it only shows a toast and dismisses.
 */
package com.dalvaren.superphone.ext;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

final class ConferenceConfirmListener implements View.OnClickListener {

    final ConferenceDialog dialog;
    final Context context;

    ConferenceConfirmListener(final ConferenceDialog conferenceDialog, final Context ownerContext) {
        this.dialog = conferenceDialog;
        this.context = ownerContext;
    }

    @Override
    public void onClick(View v) {
        // The list starts with the host and ends with the add placeholder, so more than two
        // entries means at least one other member; for example, host, one contact and the
        // placeholder give three.
        if (dialog.members != null && dialog.members.size() > 2) {
            SuperApplication.getInstance().finishOthersExceptRoot();

            if (dialog.conferenceId != null && dialog.conferenceId.length() > 0){
                PhoneUtils.startSingleCall(context,dialog.hostNumber,dialog.conferenceId);
            }
            else {
                // Leave out the trailing "add" placeholder item.
                ArrayList list2 = new ArrayList( dialog.members.subList(0, dialog.members.size() - 1) );
                PhoneUtils.startConference(context, list2);
            }

            dialog.dismiss();
            // The context must be an Activity when this flag is set, because it is cast to one
            // here.
            if(dialog.finishOnConfirm){
                ((Activity) context).finish();
            }
        } else {
            Toast.makeText(context, "没有会议成员", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
