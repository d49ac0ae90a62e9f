package com.dalvaren.superphone.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the guide's page views, one per position.
 */
final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;
    final List views;

    GuidePagerAdapter(GuideActivity activityInstance, List pageViews) {
        activity = activityInstance;
        views = pageViews;
    }

    @Override
    public final int getCount() {
        return views.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = (View) views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
