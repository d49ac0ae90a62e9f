package com.dalvaren.superphone.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.IdentityIdResponse;
import com.dalvaren.superphone.identity.IdentityVerifyRequest;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Sends name and ID number (API 133813); the identity record id it gets back goes to RealNameActivity
 * for the photos (request 10000).
 */
final class IdCardVerifyTask extends AsyncTask<String, Object, String> {
	final IdCardActivity activity;

	IdCardVerifyTask(IdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final String doInBackground(String... params) {
		String token = SuperApplication.getInstance().getToken();
		if (token == null || token.length() <= 0) {
			TokenResponse response = new TokenResponse(AppResponseClient.postData(
					new UniqueKeyRequest(PhoneUtils.generateUuid()).buildRequest()));
			if (response.result != 1) {
				return null;
			}
			PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", response.token);
		}
		return AppResponseClient.postData(new IdentityVerifyRequest(params[0], params[1]).buildRequest());
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.dismissProgress();
		if (result == null || result.length() <= 0) {
			activity.showToast("提交实名信息失败，请重试");
			return;
		}
		IdentityIdResponse response = new IdentityIdResponse(result);
		if (response.result == 1) {
			Bundle bundle = new Bundle();
			bundle.putString("IdentityInfoId", response.identityInfoId);
			activity.startActivityNamedForResult("RealNameActivity", 10000, bundle);
		} else if (response.result == 2) {
			PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
			activity.showToast("提交实名信息失败，请重试");
		} else {
			activity.showToast(response.resultNote);
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showProgress("正在提交实名信息...");
	}
}
