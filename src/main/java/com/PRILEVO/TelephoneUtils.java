package com.PRILEVO;

import android.content.Context;
import android.content.pm.PackageManager;

public class TelephoneUtils {

	/** manifest中key对应的meta-data值，没有时返回"" */
	public static String getChannelID(Context context, String key) {
		try {
			String value = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA).metaData.getString(key);
			return value == null ? "" : value;
		} catch (Exception e) {
			return "";
		}
	}

	/** SIM卡的IMSI，没有或不能读取时返回"" */
	public static String getIMSI(Context context) {
		return com.solrevia.guc.utils.TelephoneUtils.getIMSI(context);
	}
}
