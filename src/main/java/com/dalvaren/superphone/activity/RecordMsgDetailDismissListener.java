/*
 * Button handler for a message-detail dialog that closes the dialog on any choice and takes no
 * other action.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class RecordMsgDetailDismissListener implements android.content.DialogInterface.OnClickListener {

    final RecordMsgDetailActivity activity;

    RecordMsgDetailDismissListener(RecordMsgDetailActivity a) {
        activity = a;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
