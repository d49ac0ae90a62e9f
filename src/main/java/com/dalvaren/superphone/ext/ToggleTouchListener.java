package com.dalvaren.superphone.ext;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.R;

final class ToggleTouchListener implements View.OnTouchListener {
    ToggleTouchListener(final DialPadController controller) {
        panel = controller;
    }

    final DialPadController panel;

    /**
     * Runs on every touch event of the dial input and the result list, so one gesture can report the same choice
     * several times. Returns false so the view still gets the touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (panel.callback != null) {
            switch (v.getId()) {
                case R.id.main_top_layout_edit:
                    panel.callback.onSwitchChanged(true);
                    break;
                case R.id.record_contact_listview:
                    panel.callback.onSwitchChanged(false);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

}
