/*
 * Dialog button listener that only dismisses the dialog and leaves the conference screen and its
 * state untouched.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final ConfStateActivity activity;

    DismissDialogListener(ConfStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
