package com.dalvaren.superphone.crypto;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.dalvaren.superphone.http.ServerAddress;

/**
 * 向任意接口提交数据（与 AppResponseClient 相同的表单格式 data=...）或读取内容；失败时返回空串
 */
public final class HttpRequester {

	/**
	 * 以表单字段 data 提交数据，成功时返回响应内容
	 */
	public static String post(String url, String data) {
		try {
			HttpPost httpost = new HttpPost(ServerAddress.resolve(url));
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			data = data.trim().replace("\n", "").replace("\r", "");
			nvps.add(new BasicNameValuePair("data", data));
			httpost.setEntity(new UrlEncodedFormEntity(nvps));
			return execute(httpost);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * GET 请求，成功时返回响应内容
	 */
	public static String get(String url) {
		try {
			return execute(new HttpGet(ServerAddress.resolve(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static String execute(HttpUriRequest request) throws Exception {
		String response = "";
		// 请求超时
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
		HttpConnectionParams.setSoTimeout(httpParameters, 30000);
		HttpClient httpclient = new DefaultHttpClient(httpParameters);
		try {
			HttpResponse mResponse = httpclient.execute(request);
			if (mResponse.getStatusLine().getStatusCode() == 200) {
				response = EntityUtils.toString(mResponse.getEntity(), "UTF-8");
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return response;
	}
}
