/*
 * Holds shared constants: request codes, the default notify address and the plugin package that
 * GPay uses, and the asset paths of the dialog's nine-patch images.
 */
package com.solrevia.sdk;

public final class Constants {
	public static final int BASE_ID = 0;
    /**
     * Request codes are offsets from BASE_ID, so RQF_PAY is 1 and RQF_INSTALL_CHECK is 2.
     */
    public static final int RQF_PAY = BASE_ID + 1;
    public static final int RQF_INSTALL_CHECK = BASE_ID + 2;
    public static final String VERSION = "1.1.1";
    public static final String IMG_DIR = "gpay_image";
    public static final int ERROR = -1;
    public static final String YT_PLUGIN_NAME = "GPay.apk";
    public static final String REMOTE_SERVICE = "com.solrevia.action.CORE_REMOTE_SERVICE";
    public static final String NOTIFY_URL = "http://203.0.113.10:9448/mgame/wxnotify.php";
    
    public static final String PAY_PACKAGE = "com.solrevia.sdkplugin";
    
    /**
     * Each path is IMG_DIR plus a file name, for example gpay_image/gpay_boxbg.9.png, which
     * GPayDialog reads as an asset.
     */
    public static final String gpay_greybutton = IMG_DIR + "/" + "gpay_greybutton.9.png";
    public static final String gpay_greybutton_press = IMG_DIR + "/" + "gpay_greybutton_press.9.png";
    public static final String gpay_greenbutton = IMG_DIR + "/" + "gpay_greenbutton.9.png";
    public static final String gpay_greenbuttonpress = IMG_DIR + "/" + "gpay_greenbuttonpress.9.png";
    public static final String gpay_boxbg = IMG_DIR + "/" + "gpay_boxbg.9.png";
}
