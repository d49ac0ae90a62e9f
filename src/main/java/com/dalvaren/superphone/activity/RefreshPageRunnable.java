/*
 * Reloads the record page whatever page is visible, provided the activity is not finishing and
 * both the pager and the page list exist.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.RecordFragment;

final class RefreshPageRunnable implements Runnable {
    final MainActivity activity;

    RefreshPageRunnable(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && activity.pager != null && activity.pages != null) {
            ((RecordFragment) activity.pages.get(0)).reload();
        }
    }
}
