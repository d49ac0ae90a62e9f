/*
 * Handles the buttons of one contact's call-detail screen, and every action uses the activity's
 * contactName, contactNumber and photoPath. Back finishes the screen. The message button opens
 * RecordMsgDetailActivity with the name, number and path. The call button starts an outgoing call.
 * The top-right button shows a ContactPopup holding one ContactBean built from the same fields.
 * The add button opens AddContactActivity with the other contact fields set to empty strings.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.ContactPopup;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

final class RecordCallDetailClickListener implements android.view.View.OnClickListener {
    final RecordCallDetailActivity activity;

    RecordCallDetailClickListener(RecordCallDetailActivity a) {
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
            Bundle bundle = new Bundle();
            bundle.putString("name", activity.contactName);
            bundle.putString("number", activity.contactNumber);
            bundle.putString("path", activity.photoPath);
            activity.startActivityNamed("RecordMsgDetailActivity", bundle);
            break;
        case R.id.record_call_detail_call:
            PhoneUtils.startCallOut(activity, activity.contactName, activity.contactNumber, activity.photoPath);
            break;

        case R.id.top_right_imgbtn:
            ContactPopup contactpopup = new ContactPopup(activity, activity.contactName, activity.contactNumber, activity.photoPath);
            // The popup takes a list, so the single contact is wrapped in a one-element ArrayList.
            ArrayList arraylist = new ArrayList();
            ContactBean contactbean = new ContactBean();
            contactbean.name = activity.contactName;
            contactbean.number = activity.contactNumber;
            contactbean.imagePath = activity.photoPath;
            arraylist.add(contactbean);
            contactpopup.setContacts(arraylist);
            contactpopup.show(v);
            break;

        case R.id.record_detail_add:
            Bundle bundle1 = new Bundle();
            bundle1.putString("contactid", "");
            bundle1.putString("name", activity.contactName);
            bundle1.putString("number", activity.contactNumber);
            bundle1.putString("com", "");
            bundle1.putString("position", "");
            bundle1.putString("email", "");
            bundle1.putString("note", "");
            bundle1.putString("path", activity.photoPath);
            // 10100 is the request code that the activity receives back with the result from
            // AddContactActivity.
            activity.startActivityNamedForResult("AddContactActivity", 10100, bundle1);
            break;
        }
    }
}
