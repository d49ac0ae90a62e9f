/*
 * Posted by refreshLater: closes the progress dialog, then redraws the switch from the stored
 * switch state.
 */
package com.dalvaren.superphone.callrecord;

final class RefreshRunnable2 implements Runnable {

    final UserCenterFragment owner;

    RefreshRunnable2(final UserCenterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.dismissProgressDialog();
        owner.refreshSwitchState();
    }
}
