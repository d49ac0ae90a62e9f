/*
 * Runs the post-boot navigation for the boot activity, but only if that activity is not already
 * finishing.
 */
package com.dalvaren.superphone.activity;

final class BootDelayRunnable implements Runnable {
	final BootActivity activity;

	BootDelayRunnable(BootActivity bootactivity) {
		super();
		activity = bootactivity;
	}

	public final void run() {
		if (!activity.isFinishing()) {
			BootActivity.navigateAfterBoot(activity);
		}
	}
	
}
