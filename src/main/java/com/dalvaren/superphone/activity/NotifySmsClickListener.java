/*
 * Handles clicks on the notify-SMS screen by view id: the top back button finishes the activity,
 * and any other view is ignored.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

final class NotifySmsClickListener implements View.OnClickListener {
    final NotifySmsActivity activity;

    NotifySmsClickListener(NotifySmsActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_back:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
