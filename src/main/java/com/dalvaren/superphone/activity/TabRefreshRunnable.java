/*
 * Refreshes the visible main page, if the activity is still alive and the pager and pages exist.
 * Page 0 refreshes records, page 2 loads super or local contacts according to autoRefresh, and
 * page 1 reloads groups with false. Page 3 is left alone.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.GroupListFragment;
import com.dalvaren.superphone.callrecord.RecordFragment;
import com.dalvaren.superphone.callrecord.SuperContactFragment;

final class TabRefreshRunnable implements Runnable {
    final MainActivity activity;

    TabRefreshRunnable(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && activity.pager != null && activity.pages != null) {
            int current = activity.pager.getCurrentItem();
            if (current == 0) {
                ((RecordFragment) activity.pages.get(0)).refresh();
            } else if (current == 2) {
                SuperContactFragment superContactFragment = (SuperContactFragment) activity.pages.get(2);
                // autoRefresh is the flag set by the contacts top buttons, so a refresh keeps the
                // list the user picked.
                if (activity.autoRefresh) {
                    superContactFragment.loadSuperContacts();
                } else {
                    superContactFragment.loadLocalContacts();
                }
            } else if (current == 1) {
                ((GroupListFragment) activity.pages.get(1)).loadGroups(false);
            }
        }
    }
}
