/*
 * Click handler for the security question screen. Back closes the screen, and tapping a question
 * slot opens a picker or the fetch dialog. Next checks the network, requires every question and
 * answer in turn, and builds three SafeAnswer items. With type 0 it starts
 * SubmitSecurityQuestionTask; any other type starts VerifySecurityAnswerTask. Either task is
 * stored on the activity.
 */
package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.account.OptionItem;
import com.dalvaren.superphone.account.SafeAnswer;

import java.util.ArrayList;

final class QuestionSubmitListener implements View.OnClickListener {
	final QuestionActivity activity;

	QuestionSubmitListener(QuestionActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		// The view id picks back, slot or next; any other id returns at once.
		switch (view.getId()) {
		default:
			return;
		case R.id.top_back:
			activity.finish();
			return;
		case R.id.edit_layout_choice:
			// Slot views must carry a non-null tag. "one", "two" and "three" open picker slots 0,
			// 1 and 2, and any other tag is ignored.
			String tag = (String) view.getTag();
			// In type 0, when questionData or its first list is null or empty, tapping a slot
			// offers to fetch the questions instead of selecting.
			if (activity.type == 0 && (activity.questionData == null || activity.questionData.firstList == null || activity.questionData.firstList.size() <= 0)) {
				QuestionActivity.showFetchQuestionsDialog(activity);
				return;
			} else if (tag.equals("one")) {
				QuestionActivity.showQuestionPicker(activity, 0);
				return;
			} else if (tag.equals("two")) {
				QuestionActivity.showQuestionPicker(activity, 1);
				return;
			} else if (tag.equals("three")) {
				QuestionActivity.showQuestionPicker(activity, 2);
				return;
			} else {
				return;
			}
		case R.id.question_next:
			// When checkNetwork returns false, the click ends with no validation or submission.
			if (activity.checkNetwork()) {
				// All six texts are trimmed, so a field holding only whitespace counts as empty.
				String qs1 = activity.firstQuestion.getText().toString().trim();
				String qs2 = activity.secondQuestion.getText().toString().trim();
				String qs3 = activity.thirdQuestion.getText().toString().trim();
				String aw1 = activity.firstAnswer.getText().toString().trim();
				String aw2 = activity.secondAnswer.getText().toString().trim();
				String aw3 = activity.thirdAnswer.getText().toString().trim();
				// Fields are checked in the order question one, answer one, question two, and so
				// on, so only the first gap is reported. For example, with qs2 and aw3 both empty,
				// only the question-two toast appears.
				if (qs1 == null || qs1.length() <= 0) {
					activity.showToast("\u8BF7\u9009\u62E9\u95EE\u9898\u4E00");
					return;
				} else if (aw1 == null || aw1.length() <= 0) {
					activity.showToast("\u8BF7\u56DE\u7B54\u95EE\u9898\u4E00");
					return;
				} else if (qs2 == null || qs2.length() <= 0) {
					activity.showToast("\u8BF7\u9009\u62E9\u95EE\u9898\u4E8C");
					return;
				} else if (aw2 == null || aw2.length() <= 0) {
					activity.showToast("\u8BF7\u56DE\u7B54\u95EE\u9898\u4E8C");
					return;
				} else if (qs3 == null || qs3.length() <= 0) {
					activity.showToast("\u8BF7\u9009\u62E9\u95EE\u9898\u4E09");
					return;
				} else if (aw3 == null || aw3.length() <= 0) {
					activity.showToast("\u8BF7\u56DE\u7B54\u95EE\u9898\u4E09");
					return;
				} else {
					// items holds the three answers in slot order, one to three, for both tasks.
					ArrayList items = new ArrayList();
					SafeAnswer answer1;
					// Type 0 takes ids and display order from the entries at selectedFirst,
					// selectedSecond and selectedThird in the three lists. Those indices must be valid.
					if (activity.type == 0) {
						answer1 = new SafeAnswer();
						// Example: selectedFirst 2 reads firstList entry 2 for both id and
						// displayOrder, and the answer is the trimmed aw1.
						answer1.safeQuestionId = ((OptionItem) activity.questionData.firstList.get(activity.selectedFirst)).id;
						answer1.answer = aw1;
						answer1.displayOrder = ((OptionItem) activity.questionData.firstList.get(activity.selectedFirst)).displayOrder;
						items.add(answer1);
						SafeAnswer answer2 = new SafeAnswer();
						answer2.safeQuestionId = ((OptionItem) activity.questionData.secondList.get(activity.selectedSecond)).id;
						answer2.answer = aw2;
						answer2.displayOrder = ((OptionItem) activity.questionData.secondList.get(activity.selectedSecond)).displayOrder;
						items.add(answer2);
						SafeAnswer answer3 = new SafeAnswer();
						answer3.safeQuestionId = ((OptionItem) activity.questionData.thirdList.get(activity.selectedThird)).id;
						answer3.answer = aw3;
						answer3.displayOrder = ((OptionItem) activity.questionData.thirdList.get(activity.selectedThird)).displayOrder;
						items.add(answer3);
						// Type 0 keeps its task in loadTask and other types in submitTask, so each
						// path has its own reference.
						activity.loadTask = new SubmitSecurityQuestionTask(activity);
						activity.loadTask.execute(new ArrayList[]{
							items
						});
					} else {
						// Other types answer questionList.items entries 0 to 2 in fixed order, with no
						// display order, so items must hold at least three items.
						answer1 = new SafeAnswer();
						answer1.safeQuestionId = ((OptionItem) activity.questionList.items.get(0)).id;
						answer1.answer = aw1;
						items.add(answer1);
						SafeAnswer answer2 = new SafeAnswer();
						answer2.safeQuestionId = ((OptionItem) activity.questionList.items.get(1)).id;
						answer2.answer = aw2;
						items.add(answer2);
						SafeAnswer answer3 = new SafeAnswer();
						answer3.safeQuestionId = ((OptionItem) activity.questionList.items.get(2)).id;
						answer3.answer = aw3;
						items.add(answer3);
						activity.submitTask = new VerifySecurityAnswerTask(activity);
						activity.submitTask.execute(new ArrayList[]{
								items
						});
					}
				}
			}
			return;
		}
	}
}
