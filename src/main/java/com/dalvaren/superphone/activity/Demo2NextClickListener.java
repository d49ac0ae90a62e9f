/*
 * On click, starts the activity named Demo3Activity with no extras and finishes this one, so back
 * navigation does not return to it.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

final class Demo2NextClickListener
  implements View.OnClickListener
{
  final Demo2Activity activity;

  Demo2NextClickListener(Demo2Activity paramDemo2Activity)
  {
    this.activity = paramDemo2Activity;
  }

  public final void onClick(View paramView)
  {
    this.activity.startActivityNamed("Demo3Activity", (Bundle) null);
    this.activity.finish();
  }
}
