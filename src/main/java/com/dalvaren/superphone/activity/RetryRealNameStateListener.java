/*
 * Dialog button that retries loading the real-name state with a new RealNameLoadTask, since an
 * AsyncTask instance can run only once.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class RetryRealNameStateListener implements DialogInterface.OnClickListener {
	
	final RealNameStateActivity activity;
	
	RetryRealNameStateListener(RealNameStateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.loadTask = new RealNameLoadTask(activity, (byte) 0);
		activity.loadTask.execute();
	}
}
