/*
 * UpdateCallback that turns version-check results into UI work posted to VerSionActivity's
 * handler. A newer version posts a VersionUpdateRunnable, an up-to-date result posts a
 * VersionLatestRunnable, and both carry the version and message strings.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.update.UpdateCallback;

final class VersionListenerImpl implements UpdateCallback {
    final VerSionActivity activity;

    VersionListenerImpl(VerSionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNewVersion(String version, String message) {
        // If handler is null, the result is dropped and the UI is left unchanged.
        if (this.activity.handler != null) {
            this.activity.handler.post(new VersionUpdateRunnable(this, version, message));
        }
    }

    @Override
    public final void onLatest(String str, String str2) {
        if (this.activity.handler != null) {
            this.activity.handler.post(new VersionLatestRunnable(this, str, str2));
        }
    }
}
