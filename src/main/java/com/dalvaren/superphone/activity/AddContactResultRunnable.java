/*
 * Reports the outcome of an add or update request: it closes the progress indicator and, for error
 * code 1022 or 1024, shows the matching toast.
 */
package com.dalvaren.superphone.activity;

final class AddContactResultRunnable
  implements Runnable
{
  final AddContactActivity activity;

  final int errorCode;

  AddContactResultRunnable(AddContactActivity activity, int paramInt)
  {
    this.activity = activity;
    this.errorCode = paramInt;
  }
  public final void run()
  {
    // Nothing runs once the activity is finishing, so no dialog or toast is touched during
    // teardown. Any other error code only dismisses the progress indicator.
    if (!this.activity.isFinishing())
    {
      this.activity.dismissProgress();
      if (errorCode == 1022)
        this.activity.showToast("添加超号联系人失败！");
      else if (errorCode == 1024)
      	this.activity.showToast("更新超号联系人失败！");
    }
  }
}
