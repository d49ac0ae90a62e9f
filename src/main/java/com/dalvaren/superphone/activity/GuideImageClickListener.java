/*
 * Advances the operation guide by one step per click, shows the image for the new step and saves
 * the step under "superphone_oper_guide_img".
 */
package com.dalvaren.superphone.activity;

import android.content.Context;
import android.view.View;

import com.dalvaren.superphone.util.PrefsUtil;

final class GuideImageClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Context context;

    GuideImageClickListener(MainActivity activityInstance, Context contextInstance) {
        activity = activityInstance;
        context = contextInstance;
    }

    @Override
    public final void onClick(View v) {
        // Steps run from 1 up to 5, and a count of zero or below jumps to 1. At 5 or higher the
        // count stays put, so further clicks re-show and re-save the same image. For example, a
        // count of 3 becomes 4 and image 4 is loaded.
        if (activity.guideShownCount <= 0) {
            activity.guideShownCount = 1;
        } else if (activity.guideShownCount == 1) {
            activity.guideShownCount = 2;
        } else if (activity.guideShownCount == 2) {
            activity.guideShownCount = 3;
        } else if (activity.guideShownCount == 3) {
            activity.guideShownCount = 4;
        } else if (activity.guideShownCount == 4) {
            activity.guideShownCount = 5;
        }
        activity.guideImageView.setImageResource(activity.getGuideImage(activity.guideShownCount));
        // The save comes after the image swap, so the stored value matches the step just shown.
        PrefsUtil.saveInt(context, "superphone_oper_guide_img", activity.guideShownCount);
    }
}
