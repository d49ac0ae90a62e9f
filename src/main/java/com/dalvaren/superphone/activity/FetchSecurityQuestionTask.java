/*
 * Fetches the current account's security questions in the background for QuestionActivity.
 * doInBackground posts a token-only request when a token is stored; otherwise it first posts a
 * fresh unique key to obtain a token, saves it, and then makes the same request. onPreExecute
 * shows a progress message and onPostExecute hides it, parses the reply into activity.questionData
 * and shows a toast for any outcome other than result 1.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.SafeQuestionsResponse;
import com.dalvaren.superphone.account.TokenOnlyRequest;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

//获取安全问题
final class FetchSecurityQuestionTask extends AsyncTask<Object, Void, Object> {

	final QuestionActivity activity;
	
	FetchSecurityQuestionTask(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		String token = SuperApplication.getInstance().getToken();
		// Stays empty if the token request fails, which onPostExecute then reports as a failure.
		String response = "";
		if (token != null && token.length() > 0) {
			TokenOnlyRequest tokenRequest = new TokenOnlyRequest();
			response = AppResponseClient.postData(tokenRequest.buildPayload());
		} else {
			String uniqueKey = PhoneUtils.generateUuid();
			UniqueKeyRequest request = new UniqueKeyRequest(uniqueKey);
			String tokenResponse = AppResponseClient.postData(request.buildRequest());
			TokenResponse resp = new TokenResponse(tokenResponse);
			if (resp.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", resp.token);
				TokenOnlyRequest tokenRequest = new TokenOnlyRequest();
				response = AppResponseClient.postData(tokenRequest.buildPayload());
			}
		}
		return response;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		super.onPostExecute(response);
		activity.dismissProgress();
		// The literal text "null" is treated as no reply, just like null or an empty string.
		if (response == null || response.equals("null") || response.length() <= 0) {
			activity.showToast("获取安全问题失败，请重试");
		} else {
			activity.questionData = new SafeQuestionsResponse(response);
			switch(activity.questionData.result) {
			case 1://成功获取安全问题
				break;
			case 2://登录状态失效
				// Result 2 blanks the token saved under the same key that doInBackground writes
				// to.
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("获取安全问题失败，请重试");
				break;
			default:
				activity.showToast(activity.questionData.resultNote);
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
