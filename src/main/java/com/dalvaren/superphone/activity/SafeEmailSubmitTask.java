/*
 * Submits a safe email address in the background and acts on the reply. doInBackground posts an
 * EmailRequest. When no token is held, it first obtains one through UniqueKeyRequest and saves it.
 * onPostExecute parses the reply as an OptionalResultResponse. Result 1 saves the email under
 * superphone_submit_safeemail and finishes with RESULT_OK. Result 2 blanks the saved token. Any
 * other result shows the server's note.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.dalvaren.superphone.crypto.AppResponseClient;
import com.dalvaren.superphone.account.EmailRequest;
import com.dalvaren.superphone.identity.TokenResponse;
import com.dalvaren.superphone.identity.UniqueKeyRequest;
import com.dalvaren.superphone.telephony.OptionalResultResponse;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

final class SafeEmailSubmitTask extends AsyncTask
{

	final SafeEmailActivity activity;
	/**
	 * Set in doInBackground and read in onPostExecute, which saves it on success; AsyncTask runs
	 * the two calls in that order.
	 */
	String email;

	private SafeEmailSubmitTask(SafeEmailActivity safeemailactivity)
	{
		super();
		email = "";
		activity = safeemailactivity;
	}

	/**
	 * The byte argument is ignored; it only selects this package-visible constructor.
	 */
	SafeEmailSubmitTask(SafeEmailActivity safeemailactivity, byte byte0)
	{
		this(safeemailactivity);
	}

	@Override
	protected final Object doInBackground(Object aobj[])
	{
		// Expects exactly one String parameter, the trimmed address passed by
		// SafeEmailClickListener.
		email = ((String[])aobj)[0];
		String s = SuperApplication.getInstance().getToken();
		String s1;
		if (s != null && s.length() > 0)
		{
			s1 = AppResponseClient.postData(new EmailRequest(email).buildPayload());
		} else
		{
			// Without a token, a key from generateUuid is sent to obtain one, and the token is
			// saved before the email request is built.
			String s2 = PhoneUtils.generateUuid();
			String s3 = AppResponseClient.postData(new UniqueKeyRequest(s2).buildRequest());
			TokenResponse tokenresponse = new TokenResponse(s3);
			// Only result 1 yields a usable token; any other result returns null, which
			// onPostExecute reports as a failure.
			if (tokenresponse.result == 1)
			{
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", tokenresponse.token);
				s1 = AppResponseClient.postData(new EmailRequest(email).buildPayload());
			} else
			{
				s1 = null;
			}
		}
		return s1;
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		String s = (String)obj;
		super.onPostExecute(s);
		activity.dismissProgress();
		// A null or empty value covers both a failed token request and an empty server reply, and
		// both show the same toast.
		if (s == null || s.length() <= 0)
		{
			activity.showToast("\u63d0\u4ea4\u5b89\u5168\u90ae\u7bb1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
		} else
		{
			OptionalResultResponse optionalresultresponse = new OptionalResultResponse(s);
			int i = optionalresultresponse.result;
			if (i == 1)
			{
				activity.showToast("\u63d0\u4ea4\u5b89\u5168\u90ae\u7bb1\u6210\u529f,\u4e00\u5c01\u5e26\u6709\u9a8c\u8bc1\u7684\u90ae\u4ef6\u5df2\u53d1\u9001\u5230\u60a8\u7684\u7535\u5b50\u90ae\u7bb1\u4e2d");
				PrefsUtil.saveString(SuperApplication.getInstance(), "superphone_submit_safeemail", email);
				Intent intent = new Intent();
				activity.setResult(-1, intent);
				activity.finish();
			} else if (i == 2)
			{
				// Result 2 blanks the stored token and shows the same toast as an empty reply,
				// leaving the activity open for another attempt.
				PrefsUtil.saveTokenString(SuperApplication.getInstance(), "superphone_token", "");
				activity.showToast("\u63d0\u4ea4\u5b89\u5168\u90ae\u7bb1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
			} else
			{
				activity.showToast(optionalresultresponse.resultNote);
			}
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.showProgress("\u6b63\u5728\u63d0\u4ea4\u5b89\u5168\u90ae\u7bb1...");
	}
}
