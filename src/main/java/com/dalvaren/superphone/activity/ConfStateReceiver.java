/*
 * On any broadcast, whatever its intent, posts a ConfStateFinishRunnable to the activity's
 * uiHandler, so the finish runs on that handler's thread rather than inside onReceive.
 */
package com.dalvaren.superphone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConfStateReceiver extends BroadcastReceiver {
   
   final ConfStateActivity activity;
   
   ConfStateReceiver(ConfStateActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onReceive(Context context, Intent intent) {
      this.activity.uiHandler.post(new ConfStateFinishRunnable(this));
   }
   
}
