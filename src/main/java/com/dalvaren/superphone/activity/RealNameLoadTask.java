/*
 * Loads the user's real-name record off the main thread and shows it, masked, on the real-name
 * screen. onPreExecute shows a progress dialog, which onPostExecute dismisses first.
 * doInBackground makes sure a token exists, then posts a user-info request and passes the raw
 * response string on. onPostExecute parses that string. Result 1 saves the name and ID number,
 * shows masked copies and starts three photo loaders. Result 2 clears the stored token. An empty
 * response or any other result shows a toast and finishes the screen.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.IdentityInfoResponse;
import com.dalvaren.superphone.identity.ImageRecord;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.identity.UserInfoRequest;
import com.dalvaren.superphone.image.PhotoLoader;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

final class RealNameLoadTask extends AsyncTask {
    final RealNameStateActivity activity;

    private RealNameLoadTask(RealNameStateActivity a) {
        activity = a;
    }

    RealNameLoadTask(RealNameStateActivity a, byte b) {
        this(a);
    }

    protected final Object doInBackground(Object aobj[]) {
        String s1;
        SuperApplication superapplication = SuperApplication.getInstance();
        s1 = superapplication.getToken();
        if (s1 == null || s1.length() <= 0) {
            // no token yet: obtain one first, then request the user info
            s1 = PhoneUtils.generateUuid();
            String s = AppResponseClient.postData(new UniqueKeyRequest(s1).buildRequest());
            TokenResponse tokenresponse = new TokenResponse(s);
            // Result 1 means a token was issued, and it is saved under superphone_token before the
            // user-info request is built.
            if (tokenresponse.result == 1) {
                PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", tokenresponse.token);
                s1 = AppResponseClient.postData((new UserInfoRequest()).buildRequest());
            } else {
                // A failed token request yields null, which onPostExecute handles the same way as
                // an empty response.
                s1 = null;
            }
        } else {
            s1 = AppResponseClient.postData((new UserInfoRequest()).buildRequest());
        }
        return s1;
    }

    protected final void onPostExecute(Object obj) {
        super.onPostExecute((String) obj);
        activity.dismissProgress();
        String s = (String) obj;
        // Null or empty means the token step failed or the post returned nothing, and both end the
        // screen with a failed-please-retry toast.
        if (s == null || s.length() <= 0) {
            activity.showToast("获取实名信息失败，请重试");
            activity.finishWithResult();
            return;
        }
        IdentityInfoResponse identityinforesponse = new IdentityInfoResponse(s);
        int i = identityinforesponse.result;
        if (i == 1) {
            String name = identityinforesponse.fullName;
            String s1 = identityinforesponse.idNumber;

            PrefsUtil.saveString(activity, "superphone_real_name", name);
            PrefsUtil.saveString(activity, "superphone_real_idcard", s1);
            PrefsUtil.saveString(activity, "super_app_uer_name", name);

            ArrayList arraylist = identityinforesponse.pictures;
            StringBuffer stringbuffer = new StringBuffer();

            // A name of two or more characters keeps only its first character and stars the rest,
            // so a three-character name becomes its first character plus "**". A one-character or
            // empty name is shown unmasked.
            if (name.length() >= 2) {
                for (int j = 0; j < name.length(); j = j + 1) {
                    if (j == 0) {
                        stringbuffer.append(name.charAt(0));
                    } else {
                        stringbuffer.append('*');
                    }
                }
            } else {
                stringbuffer.append(name);
            }
            activity.nameText.setText(stringbuffer.toString());
            // An ID of six or more characters keeps indexes 0 to 2, plus every index greater than
            // length - 3, which is the last two. For 18 characters, indexes 3 to 15 become 13
            // stars. For six characters "abcdef", the result is "abc*ef". A shorter ID is shown as
            // is.
            if (s1.length() >= 6) {
                stringbuffer = new StringBuffer();
                for (int k = 0; k < s1.length(); k++) {
                    if (k < 3) {
                        stringbuffer.append(s1.charAt(k));
                    } else if (k > s1.length() - 3) {
                        stringbuffer.append(s1.charAt(k));
                    } else {
                        stringbuffer.append("*");
                    }
                }

                s1 = stringbuffer.toString();
            }
            activity.idText.setText(s1);

            // Only the first three picture records are used, in order, for the avatar, front and
            // back photo views with their status rows, each with index and style 0, 1 or 2. A null
            // list or fewer than three records shows an empty-photo-address toast but keeps the
            // screen open.
            if (arraylist != null && arraylist.size() >= 3) {
                String s2 = ((ImageRecord) arraylist.get(0)).url;
                String s3 = ((ImageRecord) arraylist.get(1)).url;
                String s4 = ((ImageRecord) arraylist.get(2)).url;

                (new PhotoLoader(activity, activity.avatarIcon, activity.statusRowOne, 0, s2)).setStyle(0);
                (new PhotoLoader(activity, activity.frontPhotoIcon, activity.statusRowTwo, 1, s3)).setStyle(1);
                (new PhotoLoader(activity, activity.backPhotoIcon, activity.statusRowThree, 2, s4)).setStyle(2);
                return;
            } else {
                activity.showToast("照片地址为空");
                return;
            }
        } else {
            // Result 2 stores an empty token, so the next run's doInBackground takes the
            // token-request branch again.
            if (i == 2) {
                PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
                activity.showToast("获取实名信息失败，请重试");
                activity.finishWithResult();
                return;
            } else {
                // For any other result, the server's resultNote becomes the toast text.
                activity.showToast(identityinforesponse.resultNote);
                activity.finishWithResult();
                return;
            }
        }

    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showProgress("正在获取实名信息...");
    }
}
