/*
 * Dialog button listener that only dismisses the dialog, running no callback and reading no
 * activity state.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    DismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
