/*
 * Submits a phone number and SMS code in the background and acts on the reply according to the
 * activity's type. Type 1 posts a MessageRequest and, on success, opens RegisterActivity with
 * superNo and telNo. Any other type posts a SafeTelSmsRequest, and on success type 2 saves the
 * number under superphone_submit_safetel and finishes with RESULT_OK. A missing token is first
 * fetched through UniqueKeyRequest and saved; if that fails, an empty string is returned and
 * handled like an empty reply.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.SafeTelSmsRequest;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.telephony.BasicResponse;
import com.dalvaren.superphone.telephony.MessageRequest;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class VerifyCodeTask extends AsyncTask
{

	final SafeTelActivity activity;
	/**
	 * Filled in doInBackground from the first parameter and saved in preferences on a type 2
	 * success.
	 */
	String phone;

	private VerifyCodeTask(SafeTelActivity safetelactivity)
	{
		super();
		phone = "";
		activity = safetelactivity;
	}

	VerifyCodeTask(SafeTelActivity safetelactivity, byte byte0)
	{
		this(safetelactivity);
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		// Expects two String parameters in this order: the phone number, then the code.
		String as[] = (String[])aobj;
		phone = as[0];
		String s1 = as[1];
		String s2 = SuperApplication.getInstance().getToken();
		String s3;
		if (s2 != null && s2.length() > 0)
		{
			// The same type switch appears again in the branch below, after a token has been
			// fetched, so any change to the requests must be made in both places.
			if (activity.type == 1)
			{
				s3 = AppResponseClient.postData(new MessageRequest(phone, s1).buildPayload());
			} else
			{
				s3 = AppResponseClient.postData(new SafeTelSmsRequest(phone, s1).buildPayload());
			}
		} else
		{
			String s4 = PhoneUtils.generateUuid();
			String s7 = AppResponseClient.postData(new UniqueKeyRequest(s4).buildRequest());
			TokenResponse tokenresponse = new TokenResponse(s7);
			if (tokenresponse.result == 1)
			{
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", tokenresponse.token);
				if (activity.type == 1)
				{
					s3 = AppResponseClient.postData(new MessageRequest(phone, s1).buildPayload());
				} else
				{
					s3 = AppResponseClient.postData(new SafeTelSmsRequest(phone, s1).buildPayload());
				}
			} else
			{
				s3 = "";
			}
		}
		return s3;
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		String s = (String)obj;
		super.onPostExecute(s);
		activity.dismissProgress();
		if (s == null || s.length() <= 0)
		{
			// A type other than 1 or 2 shows no toast here but still stops the countdown.
			if (activity.type == 1)
			{
				activity.showToast("\u9a8c\u8bc1\u5931\u8d25");
			} else
			if (activity.type == 2)
			{
				activity.showToast("\u63d0\u4ea4\u5b89\u5168\u624b\u673a\u5931\u8d25");
			}
			SafeTelActivity.stopCountdown(activity);
		} else
		{
			BasicResponse basicresponse = new BasicResponse(s);
			int j = basicresponse.result;
			if (j == 1)
			{
				// Success stops the countdown before anything else; for a type other than 1 or 2
				// nothing further happens.
				SafeTelActivity.stopCountdown(activity);
				if (activity.type == 1)
				{
					activity.showToast("\u9a8c\u8bc1\u6210\u529f");
					Bundle bundle = new Bundle();
					bundle.putString("superNo", activity.superNo);
					bundle.putString("telNo", activity.telNo);
					activity.startActivityNamed("RegisterActivity", bundle);
				} else
				if (activity.type == 2)
				{
					activity.showToast("\u63d0\u4ea4\u5b89\u5168\u624b\u673a\u6210\u529f");
					PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_submit_safetel", phone);
					Intent intent = new Intent();
					activity.setResult(-1, intent);
					activity.finish();
				}
			} else
			if (j == 2)
			{
				if (activity.type == 1)
				{
					activity.showToast("\u9a8c\u8bc1\u5931\u8d25");
				} else
				if (activity.type == 2)
				{
					activity.showToast("\u63d0\u4ea4\u5b89\u5168\u624b\u673a\u5931\u8d25");
				}
				// Result 2 blanks the stored token but, unlike the empty-response path, skips
				// stopCountdown.
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
			} else
			{
				// Other results show the server's note and leave both the countdown and the
				// activity as they are.
				activity.showToast(basicresponse.resultNote);
			}
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// A type other than 1 or 2 gets no progress dialog, yet onPostExecute still calls
		// dismissProgress.
		if (activity.type == 1)
		{
			activity.showProgress("\u6b63\u5728\u9a8c\u8bc1...");
		} else
		if (activity.type == 2)
		{
			activity.showProgress("\u6b63\u5728\u63d0\u4ea4\u5b89\u5168\u624b\u673a...");
		}
	}
}
