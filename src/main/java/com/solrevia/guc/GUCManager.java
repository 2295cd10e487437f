/*
 * Static entry points for the user center: init, login, showing the center or shop page, reading
 * stored identity data and starting payments. init binds AppContext and GPay to the context and
 * starts a login request and a config request. isInit becomes true only when the config request
 * reports success, and both showGUC and pay rerun init while it is false. Every pay overload ends
 * in the seven-argument form, which hands the order and the common device data to GPay. The result
 * code that GPay posts back is then mapped onto the registered GUCCallback.
 */
package com.solrevia.guc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.solrevia.guc.task.DoGetConfigTask;
import com.solrevia.guc.task.DoLoginTask;
import com.solrevia.guc.task.TaskCallback;
import com.solrevia.guc.utils.UIHelper;
import com.solrevia.sdk.GPay;

import org.json.JSONObject;

public class GUCManager {

	/**
	 * Changed only by the config task's callbacks. While it is false, showGUC and pay call init
	 * again, which restarts both the login and config requests.
	 */
	private static boolean isInit = false;

	public interface GUCCallback {
		/** 充值成功 */
		void paySuccess(String msg);

		/** 取消充值 */
		void payCancel(String msg);

		/** 充值异常 */
		void payError(String msg);
	}

	/**
	 * Static and kept until replaced. With no callback set, pay results and parameter errors are
	 * dropped.
	 */
	private static GUCCallback sCallback;

	public static void setGUCCallback(GUCCallback callbak) {
		sCallback = callbak;
	}

	public static GUCCallback getGUCCallback() {
		return sCallback;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		AppContext.getInstance().init(context);
		GPay.getInstance().init(context);

		// 登录
		DoLoginTask.execute(context);
		 DoGetConfigTask.execute(context, new TaskCallback() {
	 			@Override
	 			public void success(String data) {
	 				isInit = true;
	 			}
	 			@Override
	 			public void fail() {
	 				isInit = false;
	 			}
	 		});
	}

	/**
	 * 登录
	 * 
	 * @param context
	 */
	public static void login(Context context,TaskCallback taskCallback) {
		DoLoginTask.execute(context,taskCallback);
	}

	/**
	 * 显示GUC界面
	 * 
	 * @param context
	 */
	public static void showGUC(Context context) {
		if (!isInit) {
			init(context);
		}
		// The page is opened whether or not the init started just above has finished.
		UIHelper.showSimpleBack(context, SimpleBackPage.USER_CENTER);
	}

	/**
	 * 获取是否绑定的手机号
	 */
	public static String getTelephone(Context context) {
		// The context argument is unused; the number always comes from AppContext.
		return AppContext.getInstance().getTelephone();
	}

	/**
	 * 获取唯一ID
	 */
	public static String getUserID() {
		return AppContext.getInstance().getUUID();
	}

	/**
	 * 获取用户的相关信息
	 */
	public static String getUserDeviceData() {
		return AppContext.getCommonData().toString();
	}

	/**
	 * 获取支付配置
	 */
	public static String getPaycodes(){
		return AppContext.getInstance().payCodes;
	}

	/**
	 * 显示商城页面
	 * 
	 * @param activity
	 */
	public static void showShop(Activity activity) {
		Bundle params = new Bundle();
		params.putString("url", AppConfig.URL_SHOP);
		UIHelper.showSimpleBack(activity, SimpleBackPage.WEBVIEW, params);
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param orderName
	 *            订单的描述，比如道具名称
	 * @param totalFee
	 *            支付的金额
	 * @param telephone
	 *            用户的手机号码
	 */
	public static void pay(Activity activity, String orderName, int totalFee,
			String telephone) {
		// Sends an empty payId and uses orderName as both name and description.
		pay(activity, "", orderName, orderName, totalFee, telephone,
				AppConfig.URL_NOFITY_URL);
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param orderName
	 *            订单的描述，比如道具名称
	 * @param totalFee
	 *            支付的金额
	 */
	public static void pay(Activity activity, String orderName, int totalFee) {
		// Same as the four-argument form with an empty payId, so no telephone is sent either.
		pay(activity, "", orderName, totalFee);
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param params
	 *            JSON，包含 payId、subject、totalFee
	 */
	public static void pay(Activity activity, String params) {
		try {
			JSONObject object = new JSONObject(params);
			String payId = object.optString("payId");
			String orderName = object.optString("subject");
			int totalFee = object.optInt("totalFee");
			// For missing keys optInt yields 0 and optString an empty string, so missing fields
			// end up here; for example, payId "a" with totalFee 0 is rejected.
			if (totalFee <= 0 || TextUtils.isEmpty(payId)) {
				throw new Exception("参数错误");
			}
			pay(activity, payId, orderName, orderName, totalFee, "",
					AppConfig.URL_NOFITY_URL);
		} catch (Exception e) {
			// Bad input, including text that is not valid JSON, is reported through payError
			// instead of being thrown.
			GUCCallback callback = GUCManager.getGUCCallback();
			if (callback != null) {
				callback.payError("参数错误：" + e.getMessage());
			}
		}
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param payId
	 *            对应于套餐ID或者实物ID
	 * @param orderName
	 *            订单的描述，比如道具名称
	 * @param totalFee
	 *            支付的金额
	 */
	public static void pay(Activity activity, String payId, String orderName,
			int totalFee) {
		pay(activity, payId, orderName, orderName, totalFee, "",
				AppConfig.URL_NOFITY_URL);
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param payId
	 *            对应于套餐ID或者实物ID
	 * @param orderName
	 *            订单的描述，比如道具名称
	 * @param orderDesc
	 *            订单的详细描述
	 * @param totalFee
	 *            支付的金额
	 * @param telephone
	 *            用户的手机号码
	 * @param nofityUrl
	 *            支付结果通知的地址
	 */
	public static void pay(final Activity activity, final String payId,
			final String orderName, final String orderDesc,
			final int totalFee, final String telephone, final String nofityUrl) {

		if (!isInit) {
			init(activity);
		}

		// ExtraData
		String extraData = AppContext.getCommonData().toString();

		GPay.getInstance().pay(activity, payId, orderName, orderDesc, totalFee,
				telephone, nofityUrl,extraData,
				new Handler(Looper.getMainLooper()) {

					public void handleMessage(Message msg) {
						String data = "";
						int code = 0;
						try {
							// If obj is not a String, data stays empty. If it is not JSON, data
							// keeps the text. Either way code stays 0 and ends in payError.
							data = (String) msg.obj;
							JSONObject jo = new JSONObject(data);
							code = jo.optInt("code");
						} catch (Exception e) {
						}

						GUCCallback callback = GUCManager.getGUCCallback();
						if (callback != null) {
							// 1000 sets isNeedRefresh and reports success, 1001 a cancel, and 1003
							// is ignored with no callback. Every other code, including 0, goes to
							// payError.
							switch (code) {
							case 1000:
								// An exception thrown by the caller's own paySuccess is caught and
								// reported again through payError.
								try {
									//需要刷新
									AppContext.getInstance().isNeedRefresh = true;
									callback.paySuccess(data);
								} catch (Exception e) {
									callback.payError(e.getMessage());
								}
								break;
							case 1001:
								try {
									callback.payCancel(data);
								} catch (Exception e) {
									callback.payError(e.getMessage());
								}
								break;
							case 1003:
								break;
							default:
								try {
									callback.payError(data);
								} catch (Exception e) {
									callback.payError(e.getMessage());
								}
								break;
							}
						}
					}
				});
	}

}
