package com.dalvaren.superphone.activity;

import android.view.animation.Animation;

/**
 * Leaves the guide once the last page has faded out.
 */
final class GuideFadeListener implements Animation.AnimationListener {
    final GuideActivity activity;

    GuideFadeListener(GuideActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        GuideActivity.enterChoice(activity);
    }
}
