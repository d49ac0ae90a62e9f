/*
 * Dialog button handler whose only effect is closing the dialog; unlike ConfirmClickListener it
 * runs no callback.
 */
package com.dalvaren.superphone.callrecord;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final BaseFragment owner;
    DismissClickListener(final BaseFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
