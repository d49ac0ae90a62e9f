/*
 * Wraps a full right scroll of the activity's scroller in a Runnable, so that it can be posted and
 * run after the content has been laid out.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class Demo2ScrollToEndTask
  implements Runnable
{
  final Demo2Activity activity;

  Demo2ScrollToEndTask(Demo2Activity paramDemo2Activity)
  {
    this.activity = paramDemo2Activity;
  }

  public final void run()
  {
    // Jumps the scroller to its right end.
    this.activity.scroller.fullScroll(View.FOCUS_RIGHT);
  }
}
