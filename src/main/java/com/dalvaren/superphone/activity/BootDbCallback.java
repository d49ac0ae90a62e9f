/*
 * Stores the success flag reported when database creation finishes in the boot activity's
 * dbCreated field.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.CreateCallback;

final class BootDbCallback implements CreateCallback {
	final BootActivity activity;

	BootDbCallback(BootActivity bootactivity) {
		super();
		activity = bootactivity;
	}

	public final void onCreateFinished(boolean isSuccess) {
		activity.dbCreated = isSuccess;
	}
	
}
