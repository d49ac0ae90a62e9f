/*
 * Dialog button listener that runs the given ConfirmCallback and then dismisses the dialog.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;
    final ConfirmCallback callback;

    ConfirmClickListener(BaseActivity activity, ConfirmCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The callback runs first, so the dialog is still showing while it works, and if it
        // throws, dismiss is never reached.
        this.callback.confirm();
        dialogInterface.dismiss();
    }
}
