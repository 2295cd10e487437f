package com.bridetra.platform.single.setting;

/**
 * Settings the host game gives the SDK.
 */
public class DKSingleSDKSettings {

    /** Screen orientation: 0 landscape, 1 portrait. */
    public static int SCREEN_ORIENT = 1;
}
