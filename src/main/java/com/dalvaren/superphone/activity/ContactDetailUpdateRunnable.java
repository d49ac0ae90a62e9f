package com.dalvaren.superphone.activity;

import android.text.TextUtils;
import android.view.View;

/**
 * Runs on the activity handler's thread. The name field holds the looked-up location; null or empty hides the
 * view instead of showing blank text.
 */
final class ContactDetailUpdateRunnable
  implements Runnable
{
  ContactDetailUpdateRunnable(ContactDetailLoadThread task, String name)
  {
    this.task = task;
    this.name = name;
  }
  final ContactDetailLoadThread task;
  final String name;
  public final void run()
  {
  	if (TextUtils.isEmpty(name))
  	{
  		task.activity.locationView.setVisibility(View.GONE);
    }else{
    	task.activity.locationView.setText(name);
      task.activity.locationView.setVisibility(View.VISIBLE);
    }
    ContactDetailActivity.refreshContactInfo(task.activity);
  }
}
