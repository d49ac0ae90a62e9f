/*
 * Finishes Demo4Activity with result code -1, RESULT_OK, and an empty Intent, which returns
 * control to the activity that started it for a result.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.view.View;

final class Demo4ConfirmClickListener
  implements View.OnClickListener
{
  final Demo4Activity activity;

  Demo4ConfirmClickListener(Demo4Activity paramDemo4Activity)
  {
    this.activity = paramDemo4Activity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    this.activity.setResult(-1, localIntent);
    this.activity.finish();
  }
}
