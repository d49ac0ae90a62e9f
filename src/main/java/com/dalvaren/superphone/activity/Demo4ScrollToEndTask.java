package com.dalvaren.superphone.activity;

import android.view.View;

final class Demo4ScrollToEndTask
  implements Runnable
{
  final Demo4Activity activity;

  Demo4ScrollToEndTask(Demo4Activity paramDemo4Activity)
  {
    this.activity = paramDemo4Activity;
  }

  public final void run()
  {
    // Jumps the scroller to its right end.
    this.activity.scroller.fullScroll(View.FOCUS_RIGHT);
  }
}
