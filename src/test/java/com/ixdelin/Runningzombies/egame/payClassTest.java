/*
 * Drives payClass and the BuyInfoCallback that the activity's start registers with GuGame. It
 * checks which messages reach the game, which toasts appear and which UnityPlayerActivity flags
 * each remote switch sets. GuGame.paid selects whether a pay succeeds. GuGame.c1, GuGame.j1 and
 * payClass.isSuccess are shared statics that setdrop and setHappiness read or change, so tearDown
 * restores all four.
 */
package com.ixdelin.Runningzombies.egame;

import static com.ixdelin.Runningzombies.egame.UnityPlayerActivity.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class payClassTest {
    private static final String FAIL = "UICommunicator.getFailure()";
    private static final String OK = "UICommunicator.getSuccessful()";
    private UnityPlayerActivity activity;
    private BuyInfoCallback cb;

    @Before
    public void setUp() throws Exception {
        UnityPlayer.messages.clear();
        UnityPlayerActivityTest.resetFlags();
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Read after setup because the activity's start is what registers this callback.
        cb = GuGame.getInstance().buyInfoCallback;
    }

    @After
    public void tearDown() {
        GuGame.paid = false;
        GuGame.c1 = 0;
        GuGame.j1 = 0;
        payClass.isSuccess = false;
    }

    /**
     * Results posted to the main looper arrive only after it is idled.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Exit goes GuGame -> other SDK -> GuGameExit, which ends the activity.
    @Test
    public void exitEndsActivity() {
        payClass.getInstance().exit();
        idle();
        assertTrue(activity.isFinishing());
    }

    // 17 and 18 are carrier commands, 100+n pays n, 117 and 118 pay nothing.
    @Test
    public void specialCodesAndHundredOffset() {
        // With paid false the carrier command 17 fails. paid is then set, so 18 and 103 succeed
        // and 117 adds no message.
        payClass.getInstance().pay("17");
        GuGame.paid = true;
        payClass.getInstance().pay("18");
        payClass.getInstance().pay("103");
        // 103 minus the 100 offset leaves SIM_ID "3".
        assertEquals("3", payClass.SIM_ID);
        payClass.getInstance().pay("117");
        idle();
        assertEquals(Arrays.asList(FAIL, OK, OK), UnityPlayer.messages);
    }

    // Without a SIM card the pay goes through the other SDK, which toasts and counts the result.
    @Test
    public void noSimPaysThroughOtherSdk() {
        // An absent SIM routes pay through the other SDK. Its toast and its result reach the game
        // only after the looper is idled.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        payClass.getInstance().pay("5");
        idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        GuGame.paid = true;
        // 105 takes the same route as 5 once the offset is removed. With paid true it toasts
        // success and sets isSuccess.
        payClass.getInstance().pay("105");
        idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(payClass.isSuccess);
        assertEquals(Arrays.asList(FAIL, OK), UnityPlayer.messages);
    }

    private static String drops() {
        return DropA + " " + DropFree + " " + DropB + " " + DropC + " " + DropD + " " + DropE + " "
                + Customneeds + " " + ScratchTicketCtl + " " + PaymentForCancel;
    }

    @Test
    public void setdropMapsLevelsAndC1() {
        GuGame.c1 = 2;
        cb.setdrop(2, 1, 3);
        // The seventh value is Customneeds, still -1 from resetFlags, so setdrop with c1 2 leaves
        // it untouched.
        assertEquals("1 0 1 1 0 1 -1 1 0", drops());
        GuGame.c1 = 1;
        // Flags are not reset between these three calls, so a flag that a later call does not set
        // keeps its earlier value.
        cb.setdrop(1, 0, 4);
        assertEquals("1 1 0 1 1 0 1 1 1", drops());
        GuGame.c1 = 3;
        cb.setdrop(0, 0, 0);
        assertEquals("0 0 0 0 0 0 1 0 1", drops());
    }

    @Test
    public void setKongWithoutPackage() {
        // A first argument of 0 sends no DropPackage, so the message list stays empty while the
        // five flags are still set.
        cb.setKong(0, 3, 1, 0);
        assertEquals("0 0 1 1 2", TouShu + " " + Buy + " " + ScreenControl + " " + ShowTip + " " + ShowTipHD);
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void freeHappinessAndOtherSwitches() {
        cb.setMianFei(0);
        cb.setHappiness(2, 0, 32);
        // setOtherKong takes strings. After it, Customneeds reads 0 and OSneeds reads 3.
        cb.setOtherKong("0", "5", "0");
        assertEquals("0 1 0 2 0 3", DropFree + " " + NewHand + " " + LimitTimeGift + " " + GuGame.j1 + " "
                + Customneeds + " " + OSneeds);
        payClass.isSuccess = true;
        // Run with isSuccess true and a first argument of 0, this leaves NewHand 1 and
        // LimitTimeGift 0, and j1 goes from 2 to 0.
        cb.setHappiness(0, 0, 32);
        assertEquals("0 1 0", NewHand + " " + LimitTimeGift + " " + GuGame.j1);
    }

    @Test
    public void soundSwitchPausesAndContinuesGame() {
        // false pauses and true continues the game, each sending one message in call order once
        // the looper is idled.
        cb.setSound(false);
        cb.setSound(true);
        idle();
        assertEquals(Arrays.asList("UICommunicator.GamePause()", "UICommunicator.GameContinue()"),
                UnityPlayer.messages);
    }
}
