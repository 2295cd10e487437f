/*
 * Keeps process-wide user-center state in one eagerly created instance: the application context,
 * the cached phone number, the current user and the server-supplied pay codes and service number.
 * init must run first, because every DataStore call and getCommonData read mContext. The phone
 * number is written to both internal and external storage, and the unique id only to external
 * storage. Both are packed with device data into the JSON body and header map that requests send.
 */
package com.solrevia.guc;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.solrevia.guc.bean.User;
import com.solrevia.guc.store.DataStore;
import com.solrevia.guc.utils.GLog;
import com.solrevia.guc.utils.TelephoneUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppContext {

	private AppContext() {
	}

	/** context */
	private Context mContext;

	public static AppContext sAppContext = new AppContext();

	/**
	 * 支付的套餐
	 */
	public String payCodes = "";

	/**
	 * 客服的电话号码
	 */
	public String serviceTel = "";

	/**
	 * 是否需要刷新
	 */
	public boolean isNeedRefresh = false;

	/**
	 * 是否登录过了
	 */
	public boolean isLogin = false;

	/**
	 * Shared by HttpClient, so every post reuses this one client.
	 */
	public OkHttpClient okHttpClient = new OkHttpClient();
	public static ExecutorService pool = Executors.newCachedThreadPool();


	/**
	 * 缓存的电话号码
	 */
	private String mPhoneNumber;

	public static AppContext getInstance() {
		return sAppContext;
	}

	public void init(Context context) {
		// The application context is kept instead of the caller's, so an Activity passed in is not
		// retained.
		this.mContext = context.getApplicationContext();
		// Caches the stored number so that setUser can decide the login state from it.
		mPhoneNumber = getTelephone();
	}

	public static Context getContext() {
		return getInstance().mContext;
	}

	/** user */
	private User mUser = null;

	public User getUser() {
		return mUser;
	}

	public void setUser(User user) {
		// A null user is ignored, leaving the previous user and login flag unchanged.
		if (user != null) {
			mUser = user;
			// Overwrites the persisted unique id with the user's uid, so later getUUID calls
			// return that uid.
			getInstance().updateUUID(user.uid);
			// 设置是否登录
			if (!TextUtils.isEmpty(mPhoneNumber)) {
				isLogin = true;
			} else {
				isLogin = false;
			}
		}

	}

	public String getUUID() {
		String value = DataStore.getExternalData(mContext,
				AppConfig.CONF_APP_UNIQUEID);
		// When nothing is stored yet, generates a 32-character id (a random UUID with its four
		// dashes removed) and saves it, so later calls return the same value.
		if (TextUtils.isEmpty(value)) {
			value = UUID.randomUUID().toString().replace("-", "");
			DataStore.setExternalData(mContext, AppConfig.CONF_APP_UNIQUEID,
					value);
		}
		return value;
	}

	public void updateUUID(String uid) {
		// An empty uid is skipped, keeping the existing id.
		if (!TextUtils.isEmpty(uid)) {
			DataStore
					.setExternalData(mContext, AppConfig.CONF_APP_UNIQUEID, uid);
		}
	}

	/**
	 * 注销
	 */
	public void logout() {
		// Goes through setTelephone first, which empties the cache and writes the empty value, and
		// then removes the keys outright.
		setTelephone("");
		isLogin = false;
		mUser = null;
		DataStore.removeExternalData(mContext, AppConfig.USER_TELEPHONE);
		DataStore.removeExternalData(mContext, AppConfig.CONF_APP_UNIQUEID);
		DataStore.removeInternalData(mContext, AppConfig.USER_TELEPHONE);
	}

	public String getTelephone() {
		// The cache wins. Otherwise internal storage is tried before external, the value read is
		// not cached, and the result is never null.
		if (!TextUtils.isEmpty(mPhoneNumber)) {
			return mPhoneNumber;
		}
		String inter = DataStore.getInternalData(mContext,
				AppConfig.USER_TELEPHONE);
		if (TextUtils.isEmpty(inter)) {
			inter = DataStore.getExternalData(mContext, AppConfig.USER_TELEPHONE);
		}
		if (TextUtils.isEmpty(inter)) {
			inter = "";
		}
		return inter;
	}

	public void setTelephone(String telephone) {
		mPhoneNumber = telephone;
		DataStore.setExternalData(mContext, AppConfig.USER_TELEPHONE, telephone);
		DataStore.setInternalData(mContext, AppConfig.USER_TELEPHONE, telephone);
	}


	public static JSONObject getCommonData() {
		JSONObject object = new JSONObject();
		// Any exception while collecting fields is swallowed, so the object may come back partly
		// filled rather than failing.
		try {
			object.put("imsi", TelephoneUtils.getIMSI(getContext()));
			object.put("imei", TelephoneUtils.getIMEI(getContext()));
			object.put("pkg", getContext().getPackageName());
			object.put("versionName", TelephoneUtils.getVersionName(getContext()));
			object.put("versionCode", TelephoneUtils.getVersionCode(getContext())+"");
			object.put("model", Build.MODEL);
			String phoneNumber = AppContext.getInstance().getTelephone();
			object.put("phone", phoneNumber);
			object.put(AppConfig.CHANNELID,TelephoneUtils.getChannelId(getContext()));
			object.put("uid",AppContext.getInstance().getUUID());
		} catch (Exception e) {
		}
		return object;
	}

	/**
	 * Holds the same fields as getCommonData but has no try, so an exception from any lookup
	 * reaches the caller.
	 */
	public static Map<String, String> getHttpHeades() {
		Map<String, String> params = new HashMap<>();
		params.put("imsi", TelephoneUtils.getIMSI(getContext()));
		params.put("imei", TelephoneUtils.getIMEI(getContext()));
		params.put("pkg", getContext().getPackageName());
		params.put("versionName", TelephoneUtils.getVersionName(getContext()));
		params.put("versionCode", TelephoneUtils.getVersionCode(getContext())+"");
		params.put("model", Build.MODEL);
		String phoneNumber = getInstance().getTelephone();
		params.put("phone", phoneNumber);
		params.put(AppConfig.CHANNELID,TelephoneUtils.getChannelId(getContext()));
		params.put("uid",getInstance().getUUID());
		return params;
	}

	/**
	 * 设置配置
	 */
	public static void setConfig(String dataStr) {
		try {
			JSONObject object = new JSONObject(dataStr);
			JSONArray array = object.optJSONArray("payCodes");
			// An absent or empty payCodes array keeps the previous value. serviceTel is always
			// overwritten and becomes empty when the key is missing.
			if (array!=null&&array.length()>0){
				getInstance().payCodes = array.toString();
			}
			getInstance().serviceTel = object.optString("serviceTel");
		}catch (Throwable e){
			GLog.log(e);
		}
	}

}
