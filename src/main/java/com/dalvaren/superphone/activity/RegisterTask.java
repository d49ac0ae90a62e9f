/*
 * Registers a super number in the background. If the application already holds a token, it posts a
 * login request built from the activity's telNo, the super number and the password. Otherwise it
 * first requests a token with a fresh UUID, saves it, and then posts the same request.
 * onPostExecute reads the reply's result code, and on success it saves the number and opens the
 * success screen.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.telephony.LoginRequest;
import com.dalvaren.superphone.telephony.OptionalResultResponse;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class RegisterTask extends AsyncTask {
  final RegisterActivity activity;
  /**
   * Set in doInBackground and read in onPostExecute. AsyncTask makes writes made in the background
   * visible to onPostExecute.
   */
  private String phone;

  RegisterTask(RegisterActivity activity) {
    super();
    this.activity = activity;
    this.phone = "";
  }

  protected final Object doInBackground(Object[] params) {
    String result = null;
    String[] args = (String[]) params;
    phone = args[0];
    String password = args[1];
    SuperApplication app = SuperApplication.getInstance();
    String token = app.getToken();
    if (token != null && token.length() > 0) {
      result = AppResponseClient.postData(
          new LoginRequest(activity.telNo, phone, password).buildPayload());
    } else {
      String keyUuid = PhoneUtils.generateUuid();
      UniqueKeyRequest request = new UniqueKeyRequest(keyUuid);
      String postData = AppResponseClient.postData(request.buildRequest());
      TokenResponse response = new TokenResponse(postData);
      // Only result 1 saves the token and goes on to register. Any other result returns null,
      // which onPostExecute reports as a failure.
      if (response.result == 1) {
        PrefsUtil.saveTokenString(SuperApplication.getInstance(),
            "superphone_token", response.token);
        result = AppResponseClient.postData(
            new LoginRequest(activity.telNo, phone, password).buildPayload());
      } else {
        result = null;
      }
    }
    return result;
  }

  protected final void onPostExecute(Object param) {
    String result = (String) param;
    super.onPostExecute(result);
    activity.dismissProgress();
    if (result != null && result.length() > 0) {
      OptionalResultResponse response = new OptionalResultResponse(result);
      int resultCode = response.result;
      if (resultCode == 1) {
        activity.showToast("注册超号成功");
        // The number is saved both as the user name and under "super_phone".
        PrefsUtil.saveUserName(activity, this.phone);
        PrefsUtil.saveString(SuperApplication.getInstance(),
            "super_phone", this.phone);
        activity.startActivityNamed("SuccessActivity", (Bundle) null);
      } else if (resultCode == 2) {
        PrefsUtil.saveTokenString(SuperApplication.getInstance(),
            "superphone_token", "");
        activity.showToast("注册超号失败，请重试");
      } else {
        // Any other code shows the server's resultNote.
        activity.showToast(response.resultNote);
      }
    } else {
      activity.showToast("注册超号失败，请重试");
    }
  }

  protected final void onPreExecute() {
    super.onPreExecute();
    activity.showProgress("正在注册超号...");
  }
}
