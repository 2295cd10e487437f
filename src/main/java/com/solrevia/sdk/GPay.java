/*
 * Starts a payment screen in a separate plugin package and passes its result to a caller's
 * Handler. Callers use one shared instance, and init must run before any pay call, because pay
 * uses the helper that init creates. pay builds an order JSON and launches the plugin activity
 * with request code 15. The host activity must pass its onActivityResult calls on, and the Handler
 * stored by the last launch then receives the result.
 */
package com.solrevia.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.solrevia.sdk.util.MobileSecurePayHelper;

import org.json.JSONObject;

public final class GPay {
	
	static final GPay sGPay = new GPay();
	
	private MobileSecurePayHelper mspHelper;
	private Handler payHandler;

	private GPay() {
	}

	public static GPay getInstance() {
		return sGPay;
	}
	
	public void init(Context context) {
		mspHelper = new MobileSecurePayHelper(context);
	}
	
	/**
	 * The short overloads call the full pay with an empty payId and telephone, a body equal to the
	 * subject, and Constants.NOTIFY_URL.
	 */
	public void pay(Activity activity, String subject, int totalFee, String userData, Handler payHandler) {
		pay(activity, "", subject, subject, totalFee, "", Constants.NOTIFY_URL, userData, payHandler);
	}

	public void pay(Activity activity, String subject, int totalFee, String userTelephone, String userData, Handler payHandler) {
		pay(activity, "", subject, subject, totalFee, userTelephone, Constants.NOTIFY_URL,  userData, payHandler);
	}
	
	public void pay(Activity activity, String payId, String subject, int totalFee, String userData, Handler payHandler) {
		pay(activity, payId, subject, subject, totalFee, "", Constants.NOTIFY_URL, userData, payHandler);
	}

	public void pay(Activity activity, String payId, String subject, String body, int totalFee, String userTelephone, String notifyUrl, String userData, Handler payHandler) {
	    boolean isInstall = mspHelper.detectMobile_sp();
		// If the helper reports no plugin, nothing is launched and the Handler gets no message.
		if (isInstall) {
			try {
				JSONObject orderInfo = new JSONObject();
				orderInfo.put("body", body);
				orderInfo.put("subject", subject);
				orderInfo.put("deviceInfo", "");
				orderInfo.put("nofityUrl", notifyUrl);
				orderInfo.put("totalFee", totalFee);
				orderInfo.put("telephone", userTelephone);
				orderInfo.put("payId", payId);
				orderInfo.put("userData", userData);
				ComponentName componentName = new ComponentName(Constants.PAY_PACKAGE, "com.solrevia.sdkplugin.gpay.ui.PayCenterActivity");
				Intent intent = new Intent();
				intent.putExtra("orderInfo", orderInfo.toString());
				intent.setComponent(componentName);
			    // Replaces any Handler stored by an earlier pay, so only the latest caller gets
			    // the result.
			    this.payHandler = payHandler;
			    activity.startActivityForResult(intent, 15);
			} catch (Exception e) {
				// A JSON or launch failure goes only to the Handler passed to this call, as what
				// 15 with the exception message as obj.
				payHandler.obtainMessage(15, e.getMessage()).sendToTarget();
			}
		}
	}

	/** Hands the plugin's result JSON text to the Handler kept from pay() as msg.obj. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes are left to the host, and obj is null when the result has no
		// "result" extra.
		if (requestCode == 15 && data != null && payHandler != null) {
			payHandler.obtainMessage(requestCode, data.getStringExtra("result")).sendToTarget();
		}
	}

}
