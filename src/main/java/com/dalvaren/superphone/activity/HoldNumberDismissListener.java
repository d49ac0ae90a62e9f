/*
 * When the super-number dialog closes, reads the number saved under "superphone_hold_superno",
 * trims it and writes it into the registration screen's super-number field.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

import com.dalvaren.superphone.util.PrefsUtil;

final class HoldNumberDismissListener implements DialogInterface.OnDismissListener {
  final RegisterClickListener parent;

  HoldNumberDismissListener(RegisterClickListener parent) {
    super();
    this.parent = parent;
  }

  public final void onDismiss(DialogInterface dialog) {
    String superNo = PrefsUtil
        .getTokenString(SuperApplication.getInstance(), "superphone_hold_superno").trim();
    parent.activity.superNoEdit.setText(superNo);
  }
}
