/*
 * Confirm button of the exit dialog: sends take-off, shows a connecting toast when that send
 * returns false, then dismisses the dialog and closes the screen in both cases.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class ExitConfDialogListener implements DialogInterface.OnClickListener {
    final ConfStateActivity activity;

    ExitConfDialogListener(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!activity.sendTakeOff(true)) {
            activity.showConnectingToast();
        }
        dialog.dismiss();
        activity.finish();
    }
}
