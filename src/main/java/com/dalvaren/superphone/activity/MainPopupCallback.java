/*
 * When the record-bar popup reports an action, this sets panelState to 3 and shows tab 0. If a
 * handler exists, it then posts FocusDelayRunnable 100 ms later so the keyboard request comes
 * after the tab switch.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.ext.OnMenuActionListener;

final class MainPopupCallback implements OnMenuActionListener {
    final MainClickListener listener;

    MainPopupCallback(MainClickListener clickListenerInstance) {
        listener = clickListenerInstance;
    }

    @Override
    public final void onAction() {
        listener.activity.panelState = 3;
        MainActivity.showTab(listener.activity, 0);
        if (listener.activity.handler != null) {
            listener.activity.handler.postDelayed(new FocusDelayRunnable(this), 100L);
        }
    }
}
