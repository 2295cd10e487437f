/*
 * Covers StartActive.start in both network states. Online, it opens a WebViewDialog whose page URL
 * carries the channel and the IMSI. Offline, it shows an alert that either button closes. The
 * activity is built per test instance, so each test starts from a fresh setup.
 */
package com.PRILEVO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActiveTest {

    private final Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

    /**
     * Runs start and checks that the newest dialog is a showing WebViewDialog. It then closes the
     * dialog with back and returns the URL its WebView last loaded. Closing it lets the next
     * call's dialog be the latest one.
     */
    private String pageUrl() {
        StartActive.start(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebViewDialog);
        assertTrue(dialog.isShowing());
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void onlineOpensThePageWithChannelAndImsi() {
        String page = "http://activity.example:9448/allAct/index.php?ChannelID=ch1001&imsi=";
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSubscriberId("460001234567890");
        // The subscriber id is inserted after imsi= and before &ProID=34.
        assertEquals(page + "460001234567890&ProID=34", pageUrl());
        // A null subscriber id leaves the imsi value empty instead of failing, as the assertion
        // below shows.
        shadowOf(tm).setSubscriberId(null);
        assertEquals(page + "&ProID=34", pageUrl());
    }

    @Test
    public void offlineShowsTheAlertEitherButtonCloses() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device reads as offline, which selects the alert branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            StartActive.start(activity);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            assertEquals("你的手机处于断网状态，请连网", shadowOf(alert).getTitle().toString());
            assertEquals(which == DialogInterface.BUTTON_POSITIVE ? "确定" : "取消",
                    alert.getButton(which).getText().toString());
            alert.getButton(which).performClick();
            // The dismissal runs through the main looper, so the looper is idled before the
            // dialog's state is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(alert.isShowing());
        }
    }
}
