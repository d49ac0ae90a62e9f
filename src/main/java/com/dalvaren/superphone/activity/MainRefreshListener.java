/*
 * Forwards the end of a contact sync to the main activity by calling MainActivity.postStatusReset;
 * it holds no state besides the activity.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.contact.ContactSyncListener;

final class MainRefreshListener implements ContactSyncListener {
    final MainActivity activity;

    MainRefreshListener(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onSyncFinished() {
        MainActivity.postStatusReset(activity);
    }
}
