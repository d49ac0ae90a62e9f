package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.RecordsFragment;

final class RefreshPageRunnable implements Runnable {
    final MainActivity activity;

    RefreshPageRunnable(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && activity.pager != null && activity.pages != null) {
            ((RecordsFragment) activity.pages.get(0)).refreshList();
        }
    }
}
