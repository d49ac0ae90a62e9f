/*
 * On click, starts the activity named Demo2Activity with no extras and finishes the home activity,
 * so back navigation does not return to it.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

final class DemoListItemClickListener
  implements View.OnClickListener
{
  final DemoListAdapter adapter;

  DemoListItemClickListener(DemoListAdapter paramDemoListAdapter)
  {
    this.adapter = paramDemoListAdapter;
  }

  public final void onClick(View paramView)
  {
    this.adapter.activity.startActivityNamed("Demo2Activity", (Bundle) null);
    this.adapter.activity.finish();
  }
}
