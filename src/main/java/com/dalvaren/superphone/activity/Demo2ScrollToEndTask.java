package com.dalvaren.superphone.activity;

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
    // 66 is View.FOCUS_RIGHT, so this jumps the scroller to its right end.
    this.activity.scroller.fullScroll(66);
  }
}
