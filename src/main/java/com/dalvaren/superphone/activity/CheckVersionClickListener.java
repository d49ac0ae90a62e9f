/*
 * Starts a version check through a new UpdateManager each time the view is tapped.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import com.dalvaren.superphone.update.UpdateManager;

final class CheckVersionClickListener implements View.OnClickListener {
    final VerSionActivity activity;

    CheckVersionClickListener(VerSionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Each tap builds its own manager and starts its own task.
        new UpdateManager(this.activity).startTask("check_version", "");
    }
}
