// Stand-in for the GuGame billing SDK's phone helper: only the channel name from the manifest meta-data.
package com.gugame.gusdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PhoneUtils {
	/** The manifest meta-data value under name, or null. */
	public static String getChannelName(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
