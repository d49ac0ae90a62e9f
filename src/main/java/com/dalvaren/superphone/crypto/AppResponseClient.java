package com.dalvaren.superphone.crypto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

import com.dalvaren.superphone.http.ServerAddress;

/**
 * 向 appresponse 接口提交数据
 *
 */
public final class AppResponseClient {

	/**
	 * 提交数据，成功时返回响应内容
	 */
	public static String postData(String data) {
		String response = "";
		String url = ServerAddress.resolve("http://203.0.113.1:8009/interface/appresponse");
		try {
			HttpPost httpost = new HttpPost(url);
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			data = data.trim().replace("\n", "").replace("\r", "");
			nvps.add(new BasicNameValuePair("data", data));
			httpost.setEntity(new UrlEncodedFormEntity(nvps));
			// 请求超时
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
			// Set the default socket timeout (SO_TIMEOUT)
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, 30000);
			HttpClient httpclient = new DefaultHttpClient(httpParameters);
			try {
				HttpResponse mResponse = httpclient.execute(httpost);
				if (mResponse.getStatusLine().getStatusCode() == 200) {
					response = EntityUtils.toString(mResponse.getEntity(), "UTF-8");
				}
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

}
