/*
 * Dialog button handler for confirmations: a click closes the dialog first and then runs the given
 * ConfirmCallback, so the callback's work starts once the dialog is gone.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

import com.dalvaren.superphone.activity.ConfirmCallback;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BaseFragment owner;
    final ConfirmCallback callback;
    ConfirmClickListener(final BaseFragment owner, final ConfirmCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.confirm();
    }
}
