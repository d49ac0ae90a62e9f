/*
 * Requests a verification code in the background. doInBackground posts a CallRequest built from
 * the activity's superNo and the given number. When no token is held, it first obtains one through
 * UniqueKeyRequest and saves it. onPostExecute parses the reply as a BasicResponse. Result 1 shows
 * a toast and leaves the countdown running, while every other outcome shows a toast and stops the
 * countdown that SafeTelClickListener started.
 */
package com.dalvaren.superphone.activity;

import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.telephony.BasicResponse;
import com.dalvaren.superphone.telephony.CallRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class SendCodeTask extends AsyncTask
{

	final SafeTelActivity activity;

	private SendCodeTask(SafeTelActivity safetelactivity)
	{
		super();
		activity = safetelactivity;
	}

	SendCodeTask(SafeTelActivity safetelactivity, byte byte0)
	{
		this(safetelactivity);
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		// Expects exactly one String parameter, the phone number; superNo comes from the activity
		// instead.
		String s = ((String[])aobj)[0];
		String s1 = SuperApplication.getInstance().getToken();
		String s2;
		if (s1 != null && s1.length() > 0)
		{
			s2 = AppResponseClient.postData(new CallRequest(activity.superNo, s).buildPayload());
		} else
		{
			String s3 = PhoneUtils.generateUuid();
			String s4 = AppResponseClient.postData(new UniqueKeyRequest(s3).buildRequest());
			TokenResponse tokenresponse = new TokenResponse(s4);
			if (tokenresponse.result == 1)
			{
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", tokenresponse.token);
				s2 = AppResponseClient.postData(new CallRequest(activity.superNo, s).buildPayload());
			} else
			{
				// When the token request fails, this fixed literal is returned in place of a
				// reply. onPostExecute spots it by equality and takes the failure branch without
				// parsing it.
				s2 = "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25";
			}
		}
		return s2;
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		String s = (String)obj;
		super.onPostExecute(s);
		// A null reply, an empty reply and the literal above all lead to the same toast and a
		// stopped countdown.
		if (s != null && s.length() > 0 && !s.equals("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25"))
		{
			BasicResponse basicresponse = new BasicResponse(s);
			int j = basicresponse.result;
			if (j == 1)
			{
				activity.showToast("\u5df2\u53d1\u9001\u9a8c\u8bc1\u8bf7\u6c42\uff0c\u8bf7\u7b49\u5019\u4e0b\u53d1\u77ed\u4fe1");
			} else if (j == 2)
			{
				activity.showToast("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25");
				// Result 2 also blanks the stored token before the countdown is stopped.
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				SafeTelActivity.stopCountdown(activity);
			} else
			{
				activity.showToast(basicresponse.resultNote);
				SafeTelActivity.stopCountdown(activity);
			}
		} else
		{
			activity.showToast("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25");
			SafeTelActivity.stopCountdown(activity);
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
	}
}
