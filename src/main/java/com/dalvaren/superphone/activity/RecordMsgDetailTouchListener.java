/*
 * Runs on every touch of the message-detail view. It sets the date text to the current time and,
 * when autoslide is on, pins the list to its bottom; returning false leaves the touch unconsumed.
 */
package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

import com.dalvaren.superphone.util.PhoneUtils;

final class RecordMsgDetailTouchListener implements android.view.View.OnTouchListener {
    final RecordMsgDetailActivity activity;

    RecordMsgDetailTouchListener(RecordMsgDetailActivity a) {
        activity = a;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if (activity.autoslide) {
            // Mode 2 is AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, which scrolls to the last item
            // whenever the data changes.
            activity.listView.setTranscriptMode(2);
            activity.listView.setStackFromBottom(true);
        }

        activity.dateText.setText(PhoneUtils.getCurrentDateTime());
        return false;
    }
}
