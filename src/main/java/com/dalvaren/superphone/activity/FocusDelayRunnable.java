/*
 * Opens the soft keyboard on the main activity's number input, reaching it through the popup
 * callback's click listener; MainPopupCallback posts it 100 ms after switching to tab 0.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.util.PhoneUtils;

final class FocusDelayRunnable implements Runnable {
    final MainPopupCallback owner;

    FocusDelayRunnable(MainPopupCallback ownerInstance) {
        owner = ownerInstance;
    }

    @Override
    public final void run() {
        PhoneUtils.showSoftInput2(owner.listener.activity.numberInput);
    }
}
