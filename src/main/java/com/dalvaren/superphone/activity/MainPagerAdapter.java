/*
 * Feeds the main pager from the activity's pages list. The count and each fragment come straight
 * from that list, so pages must be non-null whenever the pager queries the adapter. Item positions
 * use the default behavior.
 */
package com.dalvaren.superphone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activityInstance, FragmentManager fm) {
        super(fm);
        activity = activityInstance;
    }

    @Override
    public final int getCount() {
        return activity.pages.size();
    }

    @Override
    public final Fragment getItem(int arg0) {
        return (Fragment) activity.pages.get(arg0);
    }

    @Override
    public final int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
