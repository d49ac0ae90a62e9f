/*
 * Dialog button that restarts fetching of security questions. It cancels any running fetch task
 * first, so only the new FetchSecurityQuestionTask delivers results.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class QuestionLoadDialogListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	QuestionLoadDialogListener(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.fetchTask != null) {
			activity.fetchTask.cancel(true);
		}
		activity.fetchTask = new FetchSecurityQuestionTask(activity);
		activity.fetchTask.execute(new String[0]);
	}
}
