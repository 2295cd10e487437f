package com.solrevia.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.solrevia.sdk.Constants;
import com.solrevia.sdk.GPayDialog;

/**
 * Checks that the pay plugin (Constants.PAY_PACKAGE) is installed before GPay starts it.
 */
public class MobileSecurePayHelper {

	private Context mContext;
	private GPayDialog mDialog;

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	/**
	 * True when the pay plugin is installed; otherwise shows a dialog saying it is missing
	 * (either button closes it) and returns false.
	 */
	public boolean detectMobile_sp() {
		try {
			mContext.getPackageManager().getPackageInfo(Constants.PAY_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			View.OnClickListener close = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
				}
			};
			mDialog = new GPayDialog(mContext, "未安装支付插件，暂时无法支付", "确定", close, "取消", close);
			mDialog.show();
			return false;
		}
	}
}
