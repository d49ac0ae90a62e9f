/*
 * Runs SetActivity.logout for the listener's activity when the user confirms the exit dialog that
 * SetClickListener builds.
 */
package com.dalvaren.superphone.activity;

final class LogoutConfirmCallback implements ConfirmCallback {

    final SetClickListener listener;

    LogoutConfirmCallback(SetClickListener setclicklistener) {
	super();
	listener = setclicklistener;
    }

    @Override
    public final void confirm() {
	SetActivity.logout(listener.activity);
    }
}
