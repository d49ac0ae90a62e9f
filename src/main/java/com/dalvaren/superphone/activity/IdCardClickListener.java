package com.dalvaren.superphone.activity;

import android.view.View;

import com.dalvaren.superphone.R;

/**
 * Back and next on the real-name form: next checks both fields and starts IdCardVerifyTask.
 */
final class IdCardClickListener implements View.OnClickListener {
	final IdCardActivity activity;

	IdCardClickListener(IdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			activity.finish();
			break;
		case R.id.id_card_btn:
			if (!activity.checkNetwork()) {
				return;
			}
			String name = activity.nameInput.getText().toString().trim();
			String idNumber = activity.idNumberInput.getText().toString().trim();
			if (name.length() <= 0) {
				activity.showToast("请输入您的真实姓名");
				return;
			}
			if (idNumber.length() <= 0) {
				activity.showToast("请输入您的身份证号码");
				return;
			}
			activity.userName = name;
			activity.saveTask = new IdCardVerifyTask(activity);
			activity.saveTask.execute(name, idNumber);
			break;
		}
	}
}
