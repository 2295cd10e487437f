package com.Melvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gugame.gusdk.GuGame;
import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentCtlTest {
    private static final String FAIL = "UICommunicator.getFailure()";
    private static final String OK = "UICommunicator.getSuccessful()";

    @Before
    public void setUp() {
        UnityPlayer.messages.clear();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    @After
    public void tearDown() {
        GuGame.paid = false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A shop order is unpaid by default and the game hears of it; paid, it hears of success.
    @Test
    public void orderTellsGameTheOutcome() {
        PaymentCtl.order(3);
        idle();
        GuGame.paid = true;
        PaymentCtl.order(3);
        idle();
        assertEquals(Arrays.asList(FAIL, OK), UnityPlayer.messages);
    }

    // The membership dialog's confirm pays, its cancel fails.
    @Test
    public void mmGiftConfirmPaysAndCancelFails() {
        GuGame.paid = true;
        PaymentCtl.MMGift();
        idle();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        assertTrue(shadowOf(d).getMessage().toString().contains("乐游会员"));
        TextView note = (TextView) ((ViewGroup) shadowOf(d).getView()).getChildAt(0);
        assertEquals("点击确定表示二次确认购买", note.getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        PaymentCtl.MMGift();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList(OK, FAIL), UnityPlayer.messages);
    }
}
