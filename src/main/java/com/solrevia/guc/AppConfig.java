/*
 * Holds the server endpoints, storage keys and handler result codes used by the user-center code.
 * Every server URL except the shop page is built from SERVER, which is read from the guc.server
 * system property once, when the class is loaded. The property must therefore be set before first
 * use, and changing it later has no effect.
 */
package com.solrevia.guc;

public class AppConfig {

	/** 服务器地址，可由系统属性 guc.server 指定 */
	public static final String SERVER = System.getProperty("guc.server", "http://203.0.113.10:9448");

	/**
	 * 商城
	 */
	public static final String URL_SHOP = "http://shop.example:9448/mgame/shop/index.php";


	/**
	 * 获取套餐配置
	 */
	public static final String URL_GET_PAYCEDES = SERVER + "/mgame/getpaycon.php";

	/**
	 * 获取奖券记录
	 */
	public static final String URL_TICKET_RECORD = SERVER + "/mgame/getshowlog.php";

	/**
	 * 获取抽奖记录
	 */
	public static final String URL_COIN_USE = SERVER + "/mgame/getawardlog.php";

	/**
	 * 获取充值记录
	 */
	public static final String URL_PAY_RECORD = SERVER + "/mgame/getpaylog.php";

	/**
	 * 第三方支付回调到服务器
	 */
	public static final String URL_PAY_CALLBACK = SERVER + "/mgame/reppay.php";

	/**
	 * 抽奖一次需要吞咽币
	 */
	public static final int LOTTERY_NEED_GUCOIN = 20;

	/** 服务器登录 */
	public static final String URL_LOGIN = SERVER + "/mgame/login.php";

	/** 请求的page大小 */
	public static final int PAGE_SIZE = 20;

	/**
	 * 支付的notify url
	 */
	public static final String URL_NOFITY_URL = SERVER + "/mgame/wxnotify.php";

	/** 手机唯一标识 */
	public static final String CONF_APP_UNIQUEID = "SOLREVIA_APP_UNIQUEID";

	/** 手机号码 */
	public static final String USER_TELEPHONE = "SOLREVIA_USER_TELEPHONE";

	/**
	 * Used as the channel id key in both the common JSON payload and the header map built by
	 * AppContext.
	 */
	public static final String CHANNELID = "channelId";

	/** handler result */
	public static final int HANDLER_MESSAGE_NETWORK_ERROR = -1;
	public static final int HANDLER_MESSAGE_DATA_ERROR = -2;
	public static final int HANDLER_MESSAGE_SUCCESS = 1;
	public static final int HANDLER_MESSAGE_NO_DATA = 0;
}
