package com.dalvaren.superphone.activity;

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
                activity.powerButton.setImageResource(2130903301);
            } else {
                activity.powerButton.setImageResource(2130903302);
            }
            activity.powerOn = enabled;
        }
    }
}
