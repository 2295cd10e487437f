/*
 * Wraps the SMSSDK calls that send and check SMS verification codes, and validates phone numbers.
 * Each request first removes all registered SDK event handlers and then registers the given one,
 * so only the latest caller's handler receives results. init must run before either request.
 */
package com.solrevia.guc.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

public class SMSSDKUtils {

    public static final String APPKEY = "YOUR_SMSSDK_APPKEY";
    public static final String APPSECRET = "YOUR_SMSSDK_APPSECRET";

    public static void init(Context context) {
        SMSSDK.initSDK(context, APPKEY, APPSECRET);
    }

    public static void getVerificationCode(String country, String phone, EventHandler eh) {
        // Removing all handlers also drops any handler that other code has registered with the
        // SDK.
        SMSSDK.unregisterAllEventHandler();
        SMSSDK.registerEventHandler(eh); //注册短信回调
        SMSSDK.getVerificationCode(country, phone);
    }



    public static void submitVerificationCode(String country, String phone, String code, EventHandler eh) {
        SMSSDK.unregisterAllEventHandler();
        SMSSDK.registerEventHandler(eh); //注册短信回调
        SMSSDK.submitVerificationCode(country, phone, code);
    }


    /**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][34578]\\d{9}";//"[1]"代表第1位为数字1，"[34578]"代表第二位可以为3、4、5、7、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // A null or empty input returns false before matches is called. The whole string must
        // match, so "13812345678" passes while "12812345678" and a 12-digit number fail.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

}
