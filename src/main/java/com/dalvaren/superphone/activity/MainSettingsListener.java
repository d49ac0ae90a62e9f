/*
 * Reacts to a super-contact result by calling MainActivity.postStatusReset; the boolean outcome is
 * ignored, so success and failure trigger the same reset.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.contact.SuperContactListener;

final class MainSettingsListener implements SuperContactListener {
    final MainActivity activity;

    MainSettingsListener(MainActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public final void onResult(boolean bl) {
        MainActivity.postStatusReset(activity);
    }
}
