/*
 * Background task that loads the numbers list for SuperNumberDialog. doInBackground posts a
 * CountRequest when a token exists; otherwise it first requests one with a fresh UUID and saves
 * it. onPostExecute re-enables the buttons and stamps lastFetchTime. It then splits a successful
 * reply's comma-separated vids into the dialog's numbers and refreshes the adapter, or shows a
 * toast explaining the failure.
 */
package com.dalvaren.superphone.ext;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.telephony.CountRequest;
import com.dalvaren.superphone.telephony.VideoIdsResponse;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class FetchNumberTask extends AsyncTask<Object, Object, String> {
	final SuperNumberDialog dialog;

	FetchNumberTask(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		dialog.progressBar.setVisibility(View.VISIBLE);
		dialog.statusText.setText("正在获取超号...");
	}

	@Override
	protected final String doInBackground(Object... params) {
		String result = SuperApplication.getInstance().getToken();
		// The failure literal set below also works as a marker: onPostExecute compares the result
		// to the same string, so both must change together.
		if (result != null && result.length() > 0) {
			result = AppResponseClient.postData(new CountRequest()
					.buildPayload());
		} else {
			// no token yet: obtain one first, then request the list
			String uniquekey = new UniqueKeyRequest(
					PhoneUtils.generateUuid()).buildRequest();
			String reuslt = AppResponseClient.postData(uniquekey);
			TokenResponse response = new TokenResponse(reuslt);
			// A result code of 1 means a token was issued; any other code returns the failure
			// marker without requesting the list.
			if (response.result == 1) {
				PrefsUtil.saveTokenString(SuperApplication.getInstance(),
						"superphone_token", response.token);
				result = AppResponseClient.postData(new CountRequest()
						.buildPayload());
			} else {
				result = "获取超号失败,请重新获取";
			}
		}
		return result;
	}

	@Override
	protected final void onPostExecute(String result) {

		super.onPostExecute(result);
		dialog.progressBar.setVisibility(View.GONE);
		dialog.statusText.setText("获取超号");
		dialog.confirmButton.setEnabled(true);
		dialog.refreshButton.setEnabled(true);
		// Stamped on every completion, success or failure, so RefreshClickListener's three-second
		// limit counts from here.
		dialog.lastFetchTime = System.currentTimeMillis();
		if (result != null && result.length() > 0
				&& !result.equals("获取超号失败,请重新获取")) {
			VideoIdsResponse videoResponse = new VideoIdsResponse(result);
			if (videoResponse.result == 1) {
				if (videoResponse.vids != null
						&& !videoResponse.vids.equals("null")
						&& videoResponse.vids.length() > 0) {
					// Example: vids "a,b,c" gives three rows; selectedIndex is left unchanged by
					// this step.
					dialog.numbers = videoResponse.vids.split(",");
					if (dialog.adapter != null) {
						dialog.adapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(dialog.context, "超号列表为空",
							Toast.LENGTH_SHORT).show();
				}
			} else if (videoResponse.result == 2) {
				// token rejected: clear it so the next fetch requests a new one
				PrefsUtil.saveTokenString(SuperApplication.getInstance(),
						"superphone_token", "");
				Toast.makeText(dialog.context, "获取超号失败,请重新获取",
						Toast.LENGTH_SHORT).show();
			} else {
				// Any other result code shows the server's resultNote text.
				Toast.makeText(dialog.context, videoResponse.resultNote,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(dialog.context, "获取超号失败,请重新获取", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
