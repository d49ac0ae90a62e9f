/*
 * Fills VerSionActivity's detail views to announce a newer version, after dismissing the progress
 * indicator.
 */
package com.dalvaren.superphone.activity;

final class VersionUpdateRunnable implements Runnable {
    final String version;
    final String message;
    final VersionListenerImpl parent;

    VersionUpdateRunnable(VersionListenerImpl parent, String version, String message) {
        this.parent = parent;
        this.version = version;
        this.message = message;
    }

    public final void run() {
        this.parent.activity.dismissProgress();
        // The update button's visibility is not changed here, so it stays as the layout or an
        // earlier result left it.
        VerSionActivity.showDetails(this.parent.activity);
        this.parent.activity.titleView.setText("联友超号" + version + "主要更新");
        this.parent.activity.subtitleView.setText("已有新版本：联友超号" + version);
        this.parent.activity.descriptionView.setText(message);
    }
}
