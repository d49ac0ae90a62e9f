/*
 * Keeps the activity's counter view in step with contentEdit by writing the current text length
 * over a fixed 20 after each change. Only afterTextChanged does any work.
 */
package com.dalvaren.superphone.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EditCounterWatcher
  implements TextWatcher
{
  final EditActivity activity;

  EditCounterWatcher(EditActivity paramEditActivity)
  {
    this.activity = paramEditActivity;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    // Reads the length from contentEdit rather than from the Editable passed in; for example, the
    // text "hello" shows "5/20". The 20 is only displayed and is not enforced here.
    this.activity.countView.setText(this.activity.contentEdit.getText().toString().length() + "/20");
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
