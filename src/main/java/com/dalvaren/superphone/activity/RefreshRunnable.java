package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.callrecord.RecordFragment;

final class RefreshRunnable implements Runnable {
    final BaseActivity activity;

    RefreshRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Assumes MainActivity's first page is a RecordFragment; any other type throws on the cast.
     */
    public final void run() {
        if (MainActivity.getInstance() != null)
            ((RecordFragment) MainActivity.getInstance().pages.get(0)).refresh();
    }
}
