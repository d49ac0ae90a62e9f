package com.dalvaren.superphone.crypto;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHeader {
	public String appId = "";
	public int cmd = 0;
	public int clientOs = 2;
	public String version = "1.0";
	public String serialNo = IdGenerator.next();

	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("appid", appId);
		json.put("cmd", cmd);
		json.put("cos", clientOs);
		json.put("vno", version);
		json.put("sno", serialNo);
		return json;
	}

	public final JSONObject toJsonCapitalized() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("Appid", appId);
		json.put("Cmd", cmd);
		json.put("Cos", clientOs);
		json.put("Vno", version);
		json.put("Sno", serialNo);
		return json;
	}
}
