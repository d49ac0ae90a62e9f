package com.dalvaren.superphone.crypto.group;

import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.crypto.RequestHeader;
import com.dalvaren.superphone.util.DesCipher;
import com.dalvaren.superphone.util.PrefsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构造群组列表请求并加密
 *
 */
public final class GroupListRequest {
	private final int cmd = 131016;
	public String sessionId = "";
	public String phone = "";
	public String hostPhone = "";
	public String time = "";
	public int count = 0;
	public int orderType = 0;

	/**
	 * 群组列表请求
	 * 
	 * @param orderType
	 *            拉取方式
	 * @param time
	 *            时间
	 * @param count
	 *            每页条数
	 */
	public GroupListRequest(int orderType, String time, int count) {
		this.sessionId = PrefsUtil.getString2(SuperApplication.getInstance(), "super_sessionid");
		this.phone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone");
		this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
		this.orderType = orderType;
		this.time = time;
		this.count = count;
	}

	/**
	 * 生成加密后的请求字符串，失败时返回空串
	 */
	public final String toJson() {
		final RequestHeader header = new RequestHeader();
		header.appId = this.sessionId;
		header.cmd = this.cmd;
		JSONObject json;
		try {
			json = header.toJson();
			JSONObject body = new JSONObject();
			body.put("SessionId", this.sessionId);
			body.put("SuperPhone", this.phone);
			body.put("Tel", this.hostPhone);
			body.put("Time", this.time);
			body.put("OrderType", this.orderType);
			body.put("N", this.count);
			final JSONObject bigJson = new JSONObject();
			bigJson.put("he", json);
			bigJson.put("bo", body);
			bigJson.toString();
			return DesCipher.encrypt(bigJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
