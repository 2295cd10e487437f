package com.solrevia.guc;

import com.solrevia.guc.fragment.CoinRecordFragment;
import com.solrevia.guc.fragment.PhoneIdentifyNumFragment;
import com.solrevia.guc.fragment.PhoneRegisterFragment;
import com.solrevia.guc.fragment.RechargeFragment;
import com.solrevia.guc.fragment.RechargeRecordFragment;
import com.solrevia.guc.fragment.TicketRecordFragment;
import com.solrevia.guc.fragment.UserCenterFragment;
import com.solrevia.guc.fragment.WebViewFragment;

/**
 * 用户中心的页面，每个页面对应一个Fragment，由SimpleBackActivity显示
 */
public enum SimpleBackPage {

	USER_CENTER(UserCenterFragment.class),

	WEBVIEW(WebViewFragment.class),

	RECHARGE(RechargeFragment.class),

	RECHARGE_RECORD(RechargeRecordFragment.class),

	COIN_RECORD(CoinRecordFragment.class),

	TICKET_RECORD(TicketRecordFragment.class),

	PHONE_REGISTER(PhoneRegisterFragment.class),

	PHONE_IDENTIFY_NUM(PhoneIdentifyNumFragment.class);

	private final Class<?> clz;

	SimpleBackPage(Class<?> clz) {
		this.clz = clz;
	}

	public Class<?> getClz() {
		return clz;
	}
}
