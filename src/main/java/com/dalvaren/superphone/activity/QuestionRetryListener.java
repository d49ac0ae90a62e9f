/*
 * Dialog button that retries loading security questions for activity.superNo, cancelling any
 * running detail task before starting a new LoadSecurityQuestionsTask.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class QuestionRetryListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	QuestionRetryListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.detailTask != null) {
			activity.detailTask.cancel(true);
		}
		activity.detailTask = new LoadSecurityQuestionsTask(activity);
		activity.detailTask.execute(new String[]{
			activity.superNo
		});
	}
}
