/*
 * Drives UMeng_SDK's level and shop calls against the recording UMGameAgent and compares the exact
 * ordered event list. Each call leaves a GuddAgent record, and level calls also leave an
 * UmengLevel record. The level given to StartLevel is kept and later joined into gift pack keys.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UMeng_SDKTest {

    @Before
    public void setUp() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // UMGameAgent.events is static and outlives a test, so it is emptied after the activity
        // starts and before each test's calls.
        UMGameAgent.events.clear();
    }

    // Level start and end and the shop's gift view are recorded, the gift pack with the level appended.
    @Test
    public void levelAndShopCallsAreRecorded() {
        UMeng_SDK.StartLevel("12");
        UMeng_SDK.OnEvent("showshop", "Gift", "5");
        UMeng_SDK.FinishLevel("12");
        // The gift pack 5_12 joins OnEvent's third argument to the level last passed to
        // StartLevel, with '_' between them.
        assertEquals(Arrays.asList("startLevel:12", "GuddAgent:{type=2, passID=12}", "UmengLevel:{type=1, level=12}",
                "GuddAgent:{type=3, giftPack=5_12, operation=1}", "showshop:{Gift=1}",
                "GuddAgent:{type=4, passID=12, passResult=1}", "UmengLevel:{type=2, level=12}"),
                UMGameAgent.events);
    }

    // Name "3" records the key with the level and operation 2; other shop events record nothing.
    @Test
    public void buyEventFailLevelAndOtherEvents() {
        UMeng_SDK.StartLevel("7");
        // Clearing drops StartLevel's records so the list starts with the buy event, while level 7
        // is still kept and gives the key 9_7.
        UMGameAgent.events.clear();
        UMeng_SDK.OnEvent("3", "9", "1");
        UMeng_SDK.OnEvent("showshop", "Item", "1");
        UMeng_SDK.FailLevel("7");
        // FailLevel reports passResult 2 and UmengLevel type 3, where FinishLevel gave passResult
        // 1 and type 2.
        assertEquals(Arrays.asList("GuddAgent:{type=3, giftPack=9_7, operation=2}", "3:{9=1}",
                "GuddAgent:{type=4, passID=7, passResult=2}", "UmengLevel:{type=3, level=7}"),
                UMGameAgent.events);
    }
}
