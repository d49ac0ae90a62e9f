/*
 * Dialog button listener for ContactDetailActivity that only dismisses the dialog, ignoring the
 * button index and leaving the activity untouched.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  DialogDismissListener(ContactDetailActivity activity)
  {
    this.activity = activity;
  }
  final ContactDetailActivity activity;
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
