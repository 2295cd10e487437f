/*
 * Keeps string settings in two cached SyncedStore instances, one built from a Context and one
 * built without, storing both key and value as DESUtils.encryptInner output of their UTF-8 bytes
 * and reversing it with toByte and decryptInner on read. Each store is created lazily on first use
 * and dropped by release. The external methods check isSdcardAvailable first and fall back to the
 * internal methods when storage is not mounted, so data written while unmounted is later found
 * only in the internal store.
 */
package com.solrevia.guc.store;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.solrevia.guc.utils.GLog;

import java.io.UnsupportedEncodingException;

public class DataStore {
	public static final String TAG = "DataStore";
	
	
	/**
	 * The Context of the first getInternalPrefs call is the one kept; later contexts are ignored
	 * until release clears this field.
	 */
	private static SyncedStore sInternalStore;
	
	/**
	 * 获取内存存储accessor
	 */
	public static SyncedStore getInternalPrefs(Context context){
		if (sInternalStore == null) {
			sInternalStore = new SyncedStore(context);
		}
		GLog.log(TAG, "getInternalPrefs="+context+", store="+sInternalStore);
		return sInternalStore;
	}
	public static void release(){
		sInternalStore = null;
		sExternalStore = null;
	}
	/**向内存存储中取指定字段值*/
	public static String getInternalData(Context context, String k){
		return getInternalData(context, k, false);
	}
	/***
	 * 向内存存储中取指定字段值
	 * @param isNeedRefresh 是否需要重新加载内存中数据
	 */
	public static String getInternalData(Context context, String k, boolean isNeedRefresh){
		GLog.log(TAG, "getInternalData="+context+", k="+k);
		// A null context or empty key returns an empty string, not null.
		if(context == null || TextUtils.isEmpty(k)){
			return "";
		}
		SyncedStore.Reader reader = null;
		if(isNeedRefresh){
			// A refresh reads through a new SyncedStore and leaves the cached instance in place.
			reader = new SyncedStore(context).read();
		}else{
			reader = getInternalPrefs(context).read();
		}
		try {
			String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
			String result = reader.getString(key, null);
			GLog.log(TAG, "getInternalData="+context+",key|result="+key+"|"+result);
			// A missing or empty stored value gives an empty string; any exception falls through
			// to return null.
			return TextUtils.isEmpty(result) ? "" : DESUtils.decryptInner(DESUtils.toByte(result));
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			// complete runs on every path once read() has been called.
			reader.complete();
		}
		return null;
	}
	/**将字段值存入内存存储*/
	public static void setInternalData(Context context, String k, String v){
		try {
			GLog.log(TAG, "setInternalData.context="+context+",k|v="+k+"|"+v);
			// An empty value is never written, so setting an empty string leaves any older value
			// in place; use removeInternalData to clear a key.
			if (context != null && !TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
				String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
				String value = DESUtils.encryptInner(v.getBytes("UTF-8"));
				GLog.log(TAG, "setInternalData.context="+context+",key|value="+key+"|"+value);
				SyncedStore.Editor edit = getInternalPrefs(context).edit();
				edit.putString(key, value);
				edit.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**从内存存储移除指定字段*/
	public static void removeInternalData(Context context, String k){
		if (context == null || TextUtils.isEmpty(k)) {
			return;
		}
		SyncedStore.Editor e = getInternalPrefs(context).edit();
		try {
			String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
			GLog.log(TAG, "removeInternalData.key="+key);
			e.remove(key);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally{
			// commit runs even when encrypting the key failed, with no pending change.
			e.commit();
		}
	}
	
	
	private static SyncedStore sExternalStore;
	
	/**
	 * 获取外存存储accessor
	 */
	public static SyncedStore getExternalPrefs(){
		if (sExternalStore == null) {
			sExternalStore = new SyncedStore();
		}
		GLog.log(TAG, "getExternalPrefs.store="+sExternalStore);
		return sExternalStore;
	}
	/**向外存存储中取指定字段值*/
	public static String getExternalData(Context context, String k){
		return getExternalData(context, k, false);
	}
	/**
	 * 向外存存储中取指定字段值
	 * @param isNeedRefresh 是否需要重新加载外存中数据
	 */
	public static String getExternalData(Context context, String k, boolean isNeedRefresh){
		GLog.log(TAG, "getExternalData.k="+k);
		if(!isSdcardAvailable()){
			return getInternalData(context, k, isNeedRefresh);
		}
		SyncedStore.Reader reader = null;
		if(isNeedRefresh){
			reader = new SyncedStore().read();
		}else{
			reader = getExternalPrefs().read();
		}
		try {
			String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
			String result = reader.getString(key, null);
			GLog.log(TAG, "getExternalData.key="+k+", result="+result);
			if(!TextUtils.isEmpty(result)){
				return DESUtils.decryptInner(DESUtils.toByte(result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			reader.complete();
		}
		// Unlike getInternalData, a missing key returns null here, while the unmounted path
		// returns the internal result, which may be an empty string.
		return null;
	}
	/**将字段值存入外存存储*/
	public static void setExternalData(Context context, String k, String v){
		GLog.log(TAG, "setExternalData.k|v="+k+"|"+v);
		// An empty key or value is ignored before the storage check, so nothing reaches either
		// store.
		if(TextUtils.isEmpty(k) || TextUtils.isEmpty(v)){
			return;
		}
		if(!isSdcardAvailable()){
			setInternalData(context, k, v);
			return;
		}
		try {
			SyncedStore.Editor e = getExternalPrefs().edit();
			String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
			String value = DESUtils.encryptInner(v.getBytes("UTF-8"));
			GLog.log(TAG, "setExternalData.key|value="+key+"|"+value);
			e.putString(key, value);
			e.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**从外存存储移除指定字段*/
	public static void removeExternalData(Context context, String k){
		GLog.log(TAG, "removeExternalData.k="+k);
		if(!isSdcardAvailable()){
			removeInternalData(context, k);
			return;
		}
		SyncedStore.Editor e = getExternalPrefs().edit();
		try {
			String key = DESUtils.encryptInner(k.getBytes("UTF-8"));
			GLog.log(TAG, "removeExternalData.key="+key);
			e.remove(key);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (Exception e2) {
			e2.printStackTrace();
		} finally{
			e.commit();
		}
	}
	/**
	 * Only MEDIA_MOUNTED counts; a read-only mount is treated as unavailable.
	 */
	public static final boolean isSdcardAvailable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	
}
