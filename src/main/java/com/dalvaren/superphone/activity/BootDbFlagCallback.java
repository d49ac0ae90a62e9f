/*
 * Stores the success flag reported when the database upgrade finishes in the boot activity's
 * dbUpgraded field, overwriting any earlier value.
 */
package com.dalvaren.superphone.activity;

import com.dalvaren.superphone.db.UpgradeCallback;

final class BootDbFlagCallback implements UpgradeCallback {
	final BootActivity activity;

	BootDbFlagCallback(BootActivity bootactivity) {
		super();
		activity = bootactivity;
	}

	public final void onUpgradeFinished(boolean isSuccess) {
		activity.dbUpgraded = isSuccess;
	}
	
}
