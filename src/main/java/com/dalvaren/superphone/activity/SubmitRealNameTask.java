/*
 * Submits the stored identity info id together with the uploaded picture records, as the last step
 * after UploadRealNameImagesTask. On result 1 it saves real-name state 7, returns RESULT_OK and
 * finishes the activity; other results show a toast and leave the screen open for another try.
 */
package com.dalvaren.superphone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.IdentityIdResponse;
import com.dalvaren.superphone.identity.IdentityPicturesRequest;
import com.dalvaren.superphone.util.PrefsUtil;

//上传实名信息
final class SubmitRealNameTask extends AsyncTask<Object, Void, Object> {
	
	final RealNameActivity activity;
	
	SubmitRealNameTask(RealNameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		// Unlike the other tasks, no token is fetched here; the upload task has already ensured
		// one exists.
		IdentityPicturesRequest request = new IdentityPicturesRequest(activity.identityInfoId, activity.uploadList);
		String response = AppResponseClient.postData(request.buildRequest());
		return response;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String) result;
		super.onPostExecute(response);
		activity.dismissProgress();
		activity.nextButton.setEnabled(true);
		// Cleared on every outcome, so a retry must upload all three pictures again through a new
		// upload task.
		activity.uploadList.clear();
		if (response != null && response.length() > 0) {
			IdentityIdResponse resp = new IdentityIdResponse(response);
			switch(resp.result) {
			case 1://上传实名信息成功
				activity.showToast("上传实名信息成功");
				PrefsUtil.saveInt(SuperApplication.getInstance(), "superphone_realname_state", 7);
				Intent data = new Intent();
				activity.setResult(Activity.RESULT_OK, data);
				activity.finish();
				break;
			case 2://登录状态失效
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("上传实名信息失败，请重试");
				break;
			default:
				activity.showToast(resp.resultNote);
				break;
			}
		} else {
			activity.showToast("上传实名信息失败，请重试");
		}
	}

	@Override
	protected final void onPreExecute() {
		// No progress is shown here; the message shown by UploadRealNameImagesTask stays up until
		// onPostExecute dismisses it.
		super.onPreExecute();
	}
}
