/*
 * Resets the main activity's panel whenever a touch event reaches a view this listener is attached
 * to.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

final class MainTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    MainTouchListener(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        activity.resetPanel();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
