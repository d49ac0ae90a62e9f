/*
 * Ends the demo on click only when meetingState is 6, showing a fixed toast and finishing the
 * activity; in any other state the click does nothing.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class Demo3EndClickListener
  implements View.OnClickListener
{
  final Demo3Activity activity;

  Demo3EndClickListener(Demo3Activity paramDemo3Activity)
  {
    this.activity = paramDemo3Activity;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.meetingState == 6)
    {
      this.activity.showToast("演示结束");
      this.activity.finish();
    }
  }
}
