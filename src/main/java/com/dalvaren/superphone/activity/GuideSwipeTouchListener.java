package com.dalvaren.superphone.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * A swipe to the left on the last page fades that page out and leaves the guide.
 */
final class GuideSwipeTouchListener implements View.OnTouchListener {
    final GuideActivity activity;

    GuideSwipeTouchListener(GuideActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchStartX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!activity.finished
                        && activity.pager.getCurrentItem() == activity.pageViews.size() - 1
                        && activity.touchStartX - event.getX() > activity.dpToPx(50)) {
                    activity.fadeOutLastPage();
                }
                break;
            default:
                break;
        }
        // The pager still handles the touch.
        return false;
    }
}
