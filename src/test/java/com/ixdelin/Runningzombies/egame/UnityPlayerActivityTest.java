/*
 * Starts UnityPlayerActivity under Robolectric and checks what its start wires up. The activity is
 * handed to PaymentCtl, payClass and UMeng_SDK, and the buy-info callback is registered with
 * GuGame. The test also checks which session events reach UMGameAgent, and which flags and
 * messages appear when GuGame delivers switches through that callback.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.Melvalia.PaymentCtl;
import com.Melvalia.UMeng_SDK;
import com.gugame.gusdk.GuGame;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    /** Sets every switch flag to -1, so a test sees which ones a call set. */
    static void resetFlags() throws Exception {
        // Every static int field of the activity counts as a flag, so any such field added later
        // is reset here too.
        for (Field f : UnityPlayerActivity.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                f.setInt(null, -1);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // These recorders are static and shared across tests. Flags are reset as well because an
        // earlier test's activity may have set them.
        UnityPlayer.messages.clear();
        UMGameAgent.sessions.clear();
        resetFlags();
    }

    // The start sets up PaymentCtl, payClass (GuGame) and UMeng_SDK and forwards its lifecycle.
    @Test
    public void startSetsUpSdksAndForwardsLifecycle() {
        ActivityController<UnityPlayerActivity> c = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayerActivity a = c.get();
        assertSame(a, PaymentCtl.activity);
        assertSame(a, payClass.mActivity);
        assertSame(a, UMeng_SDK.m_activity);
        assertSame(payClass.setBuyinfoCallback, GuGame.getInstance().buyInfoCallback);
        // Across setup and teardown only one onResume and one onPause are forwarded, tagged with
        // the activity's simple name.
        c.pause().stop().destroy();
        assertEquals(Arrays.asList("onResume:UnityPlayerActivity", "onPause:UnityPlayerActivity"),
                UMGameAgent.sessions);
    }

    // Switches delivered through the callback GuGame kept set the flags, and p1=1 drops a package.
    @Test
    public void remoteSwitchesSetFlagsAndDropPackage() {
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The assertion below reads TouShu, Buy, ScreenControl, ShowTip and ShowTipHD in that
        // order. The first argument 1 is what makes DropPackage appear.
        GuGame.getInstance().buyInfoCallback.setKong(1, 4, 2, 1);
        assertEquals("1 2 1 2 1", UnityPlayerActivity.TouShu + " " + UnityPlayerActivity.Buy + " "
                + UnityPlayerActivity.ScreenControl + " " + UnityPlayerActivity.ShowTip + " "
                + UnityPlayerActivity.ShowTipHD);
        assertEquals(Arrays.asList("UICommunicator.DropPackage()"), UnityPlayer.messages);
    }
}
