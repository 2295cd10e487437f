package com.solrevia.guc.utils;

import android.content.Context;

public class DensityUtil {

	/** dip 转为像素 */
	public static int DipToPixels(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
