/*
 * Dialog handler for a text fixed at construction. Choice 0 copies it to the clipboard through the
 * given context and falls through to choice 1, so both dismiss the dialog. Any other choice leaves
 * it open.
 */
package com.dalvaren.superphone.activity;

import android.content.Context;
import android.content.DialogInterface;

import com.dalvaren.superphone.util.PhoneUtils;

final class RecordMsgDetailCopyListener implements android.content.DialogInterface.OnClickListener {

    final RecordMsgDetailActivity activity;
    final Context context;
    final String text;

    RecordMsgDetailCopyListener(RecordMsgDetailActivity a, Context context1, String s) {
        activity = a;
        context = context1;
        text = s;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        default:
            break;
        case 0:
            PhoneUtils.copyToClipboard(context, text);
            // fall through

        case 1:
            dialog.dismiss();
            break;
        }
    }

}
