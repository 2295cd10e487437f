/*
 * Encrypts data with CyptoUtils, posts it as a single form field named data to the configured
 * endpoints, and returns the response body as text. Every failure, whether in encryption, the
 * network or a non-2xx status, becomes an empty string, so callers cannot tell an error from an
 * empty reply. Calls run synchronously on the shared client and block the calling thread.
 */
package com.solrevia.guc;

import com.solrevia.guc.utils.CyptoUtils;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpClient {
	public static final MediaType MEDIA_TYPE_MARKDOWN = MediaType
			.parse("text/x-markdown; charset=utf-8");

	private static Request.Builder getRequestBuilder() {
		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.addHeader("Cache-Control", "no-cache");
		requestBuilder.addHeader("Connection", "Keep-Alive");
		requestBuilder.addHeader("User-Agent", "BBKAccount");
		return requestBuilder;
	}

	/**
	 * Sends data as given; login, payCallback, getPaycodes and getData encrypt before calling it.
	 */
	public static String okHttpPost(String url, String data) {
		try {
			OkHttpClient client = AppContext.getInstance().okHttpClient;
			RequestBody formBody = new FormBody.Builder().add("data", data)
					.build();
			Request.Builder requestBuilder = getRequestBuilder();
			Request request = requestBuilder.url(url).post(formBody).build();
			Response response = client.newCall(request).execute();

			// On failure the response is closed here. On success string() reads the whole body,
			// which also closes it.
			if (response == null || !response.isSuccessful()) {
				if (response != null) response.close();
				return "";
			}
			return response.body().string();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 登录
	 * 
	 * @param data
	 * @return
	 */
	public static String login(String data) {

		try {
			data = CyptoUtils.encrypt(data);
			return okHttpPost(AppConfig.URL_LOGIN, data);
		} catch (Exception e) {
		}
		return "";

	}

	/**
	 * callback
	 * 
	 * @param data
	 * @return
	 */
	public static String payCallback(String data) {
		try {
			data = CyptoUtils.encrypt(data);
			return okHttpPost(AppConfig.URL_PAY_CALLBACK, data);
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * 获取套餐配置
	 * 
	 * @param data
	 * @return
	 */
	public static String getPaycodes(String data) {
		try {
			data = CyptoUtils.encrypt(data);
			return okHttpPost(AppConfig.URL_GET_PAYCEDES, data);
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * 以加密的公共数据请求指定地址
	 * 
	 * @param url
	 * @return
	 */
	public static String getData(String url) {
		// Posts the common device JSON from AppContext rather than caller data.
		try {
			JSONObject object = AppContext.getCommonData();
			String str = object.toString();
			String temp = CyptoUtils.encrypt(str);
			return okHttpPost(url, temp);
		} catch (Exception e) {
		}
		return "";
	}

}
