/*
 * Handles the message menu for the message at a fixed position. Choice 0 copies that record's
 * content to the clipboard, and the dialog is dismissed after any choice.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.content.DialogInterface;

import com.dalvaren.superphone.util.PhoneUtils;

final class RecordMsgDetailCopyItemListener implements android.content.DialogInterface.OnClickListener {
    final RecordMsgDetailActivity activity;
    final int position;

    RecordMsgDetailCopyItemListener(RecordMsgDetailActivity a, int i) {
        activity = a;
        position = i;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        default:
            break;
        case 0:
            // The record is looked up at click time, so the records list must still hold this
            // position.
            String s = ((ContentValues)activity.records.get(position)).getAsString("content");
            PhoneUtils.copyToClipboard(activity, s);
            break;
        }
        dialog.dismiss();
    }
}
