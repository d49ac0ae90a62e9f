/*
 * Loads the three security questions for a given login name and shows them in QuestionActivity's
 * three question views. The background step follows the same token pattern as the other tasks
 * here: use the stored token, or obtain and save one from a new unique key before the request.
 * Every failure path in onPostExecute shows a toast and calls activity.onRefresh; only result 1
 * fills the views.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.ItemListResponse;
import com.dalvaren.superphone.account.LoginNameRequest;
import com.dalvaren.superphone.account.OptionItem;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

//获取安全问题
final class LoadSecurityQuestionsTask extends AsyncTask<Object, Void, Object> {

	final QuestionActivity activity;
	
	LoadSecurityQuestionsTask(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		// The caller must pass a String array whose first element is the login name, such as
		// execute(new String[] {name}); any other argument type fails this cast.
		String loginName = ((String[]) arg0)[0];
		String token = SuperApplication.getInstance().getToken();
		// Starts empty so that a failed token request ends up on the failure path in
		// onPostExecute.
		String response = "";
		if (token != null && token.length() > 0) {
			LoginNameRequest request = new LoginNameRequest(loginName);
			response = AppResponseClient.postData(request.buildPayload());
		} else {
			String uniqueKey = PhoneUtils.generateUuid();
			UniqueKeyRequest request = new UniqueKeyRequest(uniqueKey);
			String tokenResponse = AppResponseClient.postData(request.buildRequest());
			TokenResponse resp = new TokenResponse(tokenResponse);
			if (resp.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", resp.token);
				LoginNameRequest request2 = new LoginNameRequest(loginName);
				response = AppResponseClient.postData(request2.buildPayload());
			}
		}
		return response;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		super.onPostExecute(response);
		activity.dismissProgress();
		if (response == null || response.equals("null") || response.length() <= 0) {
			activity.showToast("获取安全问题失败，请重试");
			activity.onRefresh();
		} else {
			activity.questionList = new ItemListResponse(response);
			switch(activity.questionList.result) {
			case 1://成功获取安全问题
				// Result 1 assumes at least three items; a shorter list throws
				// IndexOutOfBoundsException on the UI thread. Items are shown in list order, first
				// to third.
				activity.firstQuestion.setText(((OptionItem) activity.questionList.items.get(0)).name);
				activity.secondQuestion.setText(((OptionItem) activity.questionList.items.get(1)).name);
				activity.thirdQuestion.setText(((OptionItem) activity.questionList.items.get(2)).name);
				break;
			case 2://登录状态失效
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("获取安全问题失败，请重试");
				activity.onRefresh();
				break;
			default:
				activity.showToast(activity.questionList.resultNote);
				activity.onRefresh();
				break;
			}
			
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showProgress("正在获取安全问题...");
	}
}
