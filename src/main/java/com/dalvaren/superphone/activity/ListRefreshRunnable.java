/*
 * Reloads the group list, passing false, but only while the activity is alive, the pager and page
 * list exist and the pager shows page 1. A refresh posted while another page is visible does
 * nothing.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.GroupListFragment;

final class ListRefreshRunnable implements Runnable {
    final MainActivity activity;

    ListRefreshRunnable(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && activity.pager != null && activity.pages != null &&
                activity.pager.getCurrentItem() == 1) {
            ((GroupListFragment) activity.pages.get(1)).loadGroups(false);
        }
    }
}
