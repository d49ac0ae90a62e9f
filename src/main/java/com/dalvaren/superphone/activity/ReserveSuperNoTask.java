package com.dalvaren.superphone.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.telephony.BasicResponse;
import com.dalvaren.superphone.telephony.SpTelRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

/**
 * Reserves the picked super number (API 133805), keeps it as "superphone_hold_superno" and goes on to
 * the phone check of registration (SafeTelActivity type 1).
 */
final class ReserveSuperNoTask extends AsyncTask<String, Object, String> {
  final ChoiceSuperNoActivity activity;
  private String superNo = "";

  ReserveSuperNoTask(ChoiceSuperNoActivity activity, byte unused) {
    this.activity = activity;
  }

  protected final String doInBackground(String... params) {
    superNo = params[0];
    String token = SuperApplication.getInstance().getToken();
    if (token == null || token.length() <= 0) {
      TokenResponse response = new TokenResponse(AppResponseClient.postData(
          new UniqueKeyRequest(PhoneUtils.generateUuid()).buildRequest()));
      if (response.result != 1) {
        return null;
      }
      PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", response.token);
    }
    return AppResponseClient.postData(new SpTelRequest(superNo).buildPayload());
  }

  protected final void onPostExecute(String result) {
    super.onPostExecute(result);
    activity.dismissProgress();
    if (result == null || result.length() <= 0) {
      activity.showToast("预定超号失败，请重试");
      return;
    }
    BasicResponse response = new BasicResponse(result);
    if (response.result == 1) {
      PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_hold_superno", superNo);
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1);
      bundle.putString("superNo", superNo);
      activity.startActivityNamed("SafeTelActivity", bundle);
    } else if (response.result == 2) {
      PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
      activity.showToast("预定超号失败，请重试");
    } else {
      activity.showToast(response.resultNote);
    }
  }

  protected final void onPreExecute() {
    super.onPreExecute();
    activity.showProgress("正在预定超号...");
  }
}
