/*
 * Verifies the user's security answers for password recovery, sending them with activity.superNo.
 * doInBackground uses the stored token or first obtains and saves one from a new unique key; if
 * that fails the reply stays empty. onPostExecute hides the progress message; on result 1 it tells
 * the user a recovery email was sent, returns RESULT_OK and finishes, while result 2 blanks the
 * saved token and other results show the server's note.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.SafeAnswerListRequest;
import com.dalvaren.superphone.account.StatusResponse;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

//验证安全问题
final class VerifySecurityAnswerTask extends AsyncTask<ArrayList, Void, Object> {

	final QuestionActivity activity;
	
	VerifySecurityAnswerTask(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(ArrayList... arg0) {
		ArrayList answers = arg0[0];
		String token = SuperApplication.getInstance().getToken();
		String response = "";
		if (token != null && token.length() > 0) {
			// superNo is read from the activity on the background thread when the request is
			// built, not when the task is created.
			SafeAnswerListRequest request = new SafeAnswerListRequest(answers, activity.superNo);
			response = AppResponseClient.postData(request.buildPayload());
		} else {
			String uniqueKey = PhoneUtils.generateUuid();
			UniqueKeyRequest request = new UniqueKeyRequest(uniqueKey);
			String tokenResponse = AppResponseClient.postData(request.buildRequest());
			TokenResponse resp = new TokenResponse(tokenResponse);
			if (resp.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", resp.token);
				SafeAnswerListRequest request2 = new SafeAnswerListRequest(answers, activity.superNo);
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
		// Null, empty and the literal text "null" count as a failed verification.
		if (response == null || response.equals("null") || response.length() <= 0) {
			activity.showToast("验证安全问题失败，请重试");
		} else {
			StatusResponse resp = new StatusResponse(response);
			switch(resp.result) {
			case 1://验证成功
				activity.showToast("安全问题验证成功，一封带有找回密码说明的邮件已发送到您的电子邮箱中");
				Intent data = new Intent();
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
				break;
			case 2://登录状态失效
				// Blanks the token under the same key that the unique-key branch saves it to.
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("验证安全问题失败，请重试");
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
		activity.showProgress("正在验证安全问题...");
	}
}
