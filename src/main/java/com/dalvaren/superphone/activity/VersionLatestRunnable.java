/*
 * Fills VerSionActivity's detail views for the case where the installed version is already the
 * newest, after dismissing the progress indicator. The title, subtitle and description are built
 * from the given version and message.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

final class VersionLatestRunnable implements Runnable {
    final String version;
    final String message;
    final VersionListenerImpl parent;

    VersionLatestRunnable(VersionListenerImpl parent, String version, String message) {
        this.parent = parent;
        this.version = version;
        this.message = message;
    }

    public final void run() {
        this.parent.activity.dismissProgress();
        VerSionActivity.showDetails(this.parent.activity);
        // With nothing newer, the update button is taken out of the layout.
        this.parent.activity.updateButton.setVisibility(View.GONE);
        this.parent.activity.titleView.setText("联友超号" + this.version + "主要更新");
        // Unlike VersionUpdateRunnable, this subtitle reports the current version as the latest
        // rather than announcing a new one.
        this.parent.activity.subtitleView.setText("当前版本已是最新版本：联友超号" + this.version);
        this.parent.activity.descriptionView.setText(this.message);
    }
}
