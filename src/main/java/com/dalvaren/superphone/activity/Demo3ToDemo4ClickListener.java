/*
 * Starts Demo4Activity for a result with request code 10000, but only while meetingState is 5;
 * clicks in other states are ignored.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class Demo3ToDemo4ClickListener
  implements View.OnClickListener
{
  final Demo3Activity activity;

  Demo3ToDemo4ClickListener(Demo3Activity paramDemo3Activity)
  {
    this.activity = paramDemo3Activity;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.meetingState == 5)
      this.activity.startActivityNamedForResult("Demo4Activity", 10000, null);
  }
}
