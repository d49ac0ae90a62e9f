/*
 * Keeps the tab bar in step with swipes: each newly selected pager position goes to
 * MainActivity.showTab, while the scroll progress and scroll-state callbacks do nothing.
 */
package com.dalvaren.superphone.activity;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activityInstance) {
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
        MainActivity.showTab(activity, position);
    }
}
