/*
 * Forwards group-change callbacks to the main activity: each onGroupsUpdated call becomes a call
 * to MainActivity.postStatusRefresh for that activity.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.crypto.group.GroupListener;

final class MainCallbackListener implements GroupListener {
    final MainActivity activity;

    MainCallbackListener(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onGroupsUpdated() {
        MainActivity.postStatusRefresh(activity);
    }
}
