/*
 * Handler for ContactActivity that dismisses progress on every message. For message 8, which
 * ContactLoadTask sends after loading contacts, it also refreshes the contact list adapter if one
 * exists.
 */
package com.dalvaren.superphone.activity;

import android.os.Handler;
import android.os.Message;

final class ContactHandler extends Handler
{
  ContactHandler(ContactActivity activity)
  {
    this.activity = activity;
  }

  final ContactActivity activity;
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.activity.dismissProgress();
    switch (msg.what)
    {
    default:
      break;
    case 8:
      if (this.activity.contactAdapter != null)
        this.activity.contactAdapter.notifyDataSetChanged();
      break;
    }
  }
}
