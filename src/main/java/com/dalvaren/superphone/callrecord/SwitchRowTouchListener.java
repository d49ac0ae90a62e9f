/*
 * Keeps ancestor views from taking over a touch gesture that starts on the switch row, so the
 * whole gesture stays with the row and its switch.
 */
package com.dalvaren.superphone.callrecord;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dalvaren.superphone.R;

final class SwitchRowTouchListener implements View.OnTouchListener {

    final UserCenterFragment owner;

    SwitchRowTouchListener(final UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        final int viewId = v.getId();
        if (viewId == R.id.dnd_layout) {
            final ViewParent parent = v.getParent();
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Down asks the parent chain to stop intercepting; up hands interception back
                    // so later gestures outside the row scroll normally.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
            }
        }
        // Returning false leaves the event for the row's own click handling.
        return false;
    }
}
