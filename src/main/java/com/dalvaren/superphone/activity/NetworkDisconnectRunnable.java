/*
 * Runnable that shows a network-disconnected toast for the activity of a NetworkReceiver.
 */
package com.dalvaren.superphone.activity;

final class NetworkDisconnectRunnable implements Runnable {
    final NetworkReceiver receiver;
    final int netState;

    NetworkDisconnectRunnable(NetworkReceiver receiver, int netState) {
        this.receiver = receiver;
        this.netState = netState;
    }

    public final void run() {
        // The toast shows only when the activity is alive, isForeground is set and netState is
        // negative, so 0 or any positive state shows nothing.
        if (!this.receiver.activity.isFinishing() && ((BaseActivity) this.receiver.activity).isForeground && this.netState < 0) {
            this.receiver.activity.showToast("网络已断开！");
        }
    }
}
