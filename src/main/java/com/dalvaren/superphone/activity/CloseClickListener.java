/*
 * Click listener that finishes the version activity on any click, without checking which view was
 * pressed.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final VerSionActivity activity;

    CloseClickListener(VerSionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}
