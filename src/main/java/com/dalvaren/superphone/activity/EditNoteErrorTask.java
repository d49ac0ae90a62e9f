/*
 * Handles a result code for a contact remark: unless the activity is finishing, it dismisses the
 * progress dialog, then shows the same fixed toast for codes 1022 and 1024; any other code only
 * dismisses progress.
 */
package com.dalvaren.superphone.activity;

final class EditNoteErrorTask
  implements Runnable
{
  final EditActivity activity;
  final int errorCode;

  EditNoteErrorTask(EditActivity paramEditActivity, int paramInt)
  {
    this.activity = paramEditActivity;
    this.errorCode = paramInt;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
    {
      this.activity.dismissProgress();
      if (this.errorCode == 1022)
        this.activity.showToast("备注超号联系人失败！");
      else if (this.errorCode == 1024)
        this.activity.showToast("备注超号联系人失败！");
    }
  }
}
