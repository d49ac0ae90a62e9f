package com.dalvaren.superphone.activity;

import android.view.View;

/**
 * The last page's enter button.
 */
final class GuideFinishClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideFinishClickListener(GuideActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onClick(View v) {
        GuideActivity.enterChoice(activity);
    }
}
