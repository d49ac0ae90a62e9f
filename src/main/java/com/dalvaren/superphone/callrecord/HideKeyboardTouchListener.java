/*
 * Touch handler that hides the soft keyboard of the owner fragment's activity on every touch event
 * it receives.
 */
package com.dalvaren.superphone.callrecord;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class HideKeyboardTouchListener implements View.OnTouchListener {

    final BaseFragment owner;

    HideKeyboardTouchListener(final BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        PhoneUtils.hideSoftInput(owner.getActivity());
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
