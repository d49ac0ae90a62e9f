/*
 * Sets the server-link icon to linked or unlinked and stores the same value in powerOn, which the
 * link button's toast reads. When the button does not exist yet, neither changes, so the two stay
 * in agreement.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.R;

final class StateUpdateRunnable implements Runnable {
    final MainActivity activity;
    final boolean enabled;

    StateUpdateRunnable(MainActivity activityInstance, boolean tre) {
        activity = activityInstance;
        enabled = tre;
    }

    @Override
    public final void run() {
        if (activity.powerButton != null) {
            if (enabled) {
                activity.powerButton.setImageResource(R.mipmap.nav_icon_link);
            } else {
                activity.powerButton.setImageResource(R.mipmap.nav_icon_no_link);
            }
            activity.powerOn = enabled;
        }
    }
}
