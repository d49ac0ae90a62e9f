package com.dalvaren.superphone.crypto;

import com.dalvaren.superphone.util.PhoneUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder {
	public static JSONObject buildHeader(String aid, String cid, String uid, String re) {
		JSONObject data = new JSONObject();
		try {
			data.put("aid", aid);
			data.put("cid", cid);
			data.put("uid", uid);
			data.put("re", re);
			data.put("mno", PhoneUtils.getCurrentTime());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}
}
