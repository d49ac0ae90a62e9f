package com.dalvaren.superphone.activity;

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
    // 66 is View.FOCUS_RIGHT, so this jumps the scroller to its right end.
    this.activity.scroller.fullScroll(66);
  }
}
