/*
 * Hides the soft keyboard for the add-group screen on every touch, then returns false so the
 * touched view still handles the event as usual.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class AddGroupTouchListener implements android.view.View.OnTouchListener {
    final AddGroupActivity activity;

    AddGroupTouchListener(AddGroupActivity a) {
        activity = a;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        PhoneUtils.hideSoftInput(activity);
        return false;
    }
}
