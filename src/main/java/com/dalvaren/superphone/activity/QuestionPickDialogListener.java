/*
 * Applies a picked question to one of three slots. The constructor's index picks the slot (0, 1 or
 * 2), and the click's which picks the questionItems entry.
 */
package com.dalvaren.superphone.activity;

import android.content.DialogInterface;

final class QuestionPickDialogListener implements DialogInterface.OnClickListener {
	final int which;
	final QuestionActivity activity;

	QuestionPickDialogListener(QuestionActivity activity, int which) {
		this.activity = activity;
		this.which = which;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// this.which is the slot because the parameter shadows it. For example, slot 1 with click
		// 3 sets secondQuestion to questionItems[3] and selectedSecond to 3.
		switch (this.which) {
		case 0:
			activity.firstQuestion.setText((new StringBuilder()).append(activity.questionItems[which]).toString());
			activity.selectedFirst = which;
			break;
		case 1:
			activity.secondQuestion.setText((new StringBuilder()).append(activity.questionItems[which]).toString());
			activity.selectedSecond = which;
			break;
		case 2:
			activity.thirdQuestion.setText((new StringBuilder()).append(activity.questionItems[which]).toString());
			activity.selectedThird = which;
			break;
		default:
			break;
		}
	}
}
