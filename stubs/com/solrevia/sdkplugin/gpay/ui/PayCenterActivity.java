// Stand-in for the pay plugin's pay screen (a separate billing app, not rebuilt): answers unpaid unless a test marks it paid.
package com.solrevia.sdkplugin.gpay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PayCenterActivity extends Activity {

	private static boolean sPaidOnce;

	/** Makes the next order this screen gets end paid (one order only). */
	public static void payNextOrder() {
		sPaidOnce = true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean paid = sPaidOnce;
		sPaidOnce = false;
		JSONObject result = new JSONObject();
		try {
			JSONObject order = new JSONObject(getIntent().getStringExtra("orderInfo"));
			result.put("code", paid ? 1000 : 1001);
			result.put("msg", paid ? "支付成功" : "未支付");
			if (paid) {
				result.put("payId", order.optString("payId"));
				result.put("totalFee", order.optInt("totalFee"));
			}
		} catch (Exception e) {
			try {
				result.put("code", 1002).put("msg", "订单信息错误");
			} catch (Exception ignored) {
			}
		}
		setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
		finish();
	}
}
