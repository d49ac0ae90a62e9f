package com.dalvaren.superphone.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.updateDots(position);
        // The enter button shows on the last page only.
        activity.enterButton.setVisibility(position == activity.pageViews.size() - 1
                ? View.VISIBLE : View.GONE);
    }
}
