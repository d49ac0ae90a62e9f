/*
 * Submits the user's security answers for QuestionActivity in the background. If no token is
 * stored, doInBackground first posts a new unique key, saves the returned token, and only then
 * sends the answers; a failed token request leaves the reply empty. onPostExecute hides the
 * progress message; on result 1 it records the submission flag, returns RESULT_OK and finishes,
 * while result 2 blanks the saved token and other results show the server's note.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.ActionResponse;
import com.dalvaren.superphone.account.SafeAnswersRequest;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

//上传安全问题
final class SubmitSecurityQuestionTask extends AsyncTask<ArrayList, Void, Object> {

	final QuestionActivity activity;
	
	SubmitSecurityQuestionTask(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(ArrayList... arg0) {
		// The answers arrive as the first raw ArrayList argument and are handed unchanged to
		// SafeAnswersRequest; their element type is not checked here.
		ArrayList answers = arg0[0];
		String token = SuperApplication.getInstance().getToken();
		String response = "";
		if (token != null && token.length() > 0) {
			SafeAnswersRequest request = new SafeAnswersRequest(answers);
			response = AppResponseClient.postData(request.buildPayload());
		} else {
			String uniqueKey = PhoneUtils.generateUuid();
			UniqueKeyRequest request = new UniqueKeyRequest(uniqueKey);
			String tokenResponse = AppResponseClient.postData(request.buildRequest());
			TokenResponse resp = new TokenResponse(tokenResponse);
			if (resp.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", resp.token);
				SafeAnswersRequest request2 = new SafeAnswersRequest(answers);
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
		// Null, empty and the literal text "null" are all treated as no reply.
		if (response == null || response.equals("null") || response.length() <= 0) {
			activity.showToast("提交安全问题失败，请重试");
		} else {
			ActionResponse resp = new ActionResponse(response);
			switch(resp.result) {
			case 1://提交安全问题成功
				activity.showToast("安全问题提交成功");
				// Saves 1 under the submit-question key once the server accepts the answers.
				PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_submit_question", 1);
				Intent data = new Intent();
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
				break;
			case 2://登录状态失效
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("提交安全问题失败，请重试");
				break;
			default:
				activity.showToast(resp.resultNote);
				break;
			}
			
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showProgress("正在提交安全问题...");
	}
}
