/*
 * Robolectric tests of the game's GPay payment flow. setUp builds the Unity game activity,
 * registers a GUCCallback that records each outcome in calls, starts GUCManager, and waits until
 * the pay codes have loaded. Each test then either presses the recharge page's pay button
 * (pressPay / payThroughPlugin) or calls GPay directly, and checks calls and the AppContext state.
 * The plugin package must be installed before the button is pressed, and
 * PayCenterActivity.payNextOrder must be called before the pay screen is built.
 */
package com.solrevia.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdelin.Runningzombies.egame.UnityPlayerActivity;
import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.GUCManager;
import com.solrevia.guc.R;
import com.solrevia.guc.SimpleBackActivity;
import com.solrevia.guc.SimpleBackPage;
import com.solrevia.guc.utils.UIHelper;
import com.solrevia.sdkplugin.gpay.ui.PayCenterActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GPayTest {

    /**
     * One "kind msg" entry per callback, so tests can assert both how many outcomes arrived and
     * which kind. JUnit makes a new test instance per method, so each test starts with this list
     * empty.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity game;

    @Before
    public void setUp() {
        TestSupport.server();
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        GUCManager.setGUCCallback(new GUCManager.GUCCallback() {
            public void paySuccess(String msg) { calls.add("success " + msg); }
            public void payCancel(String msg) { calls.add("cancel " + msg); }
            public void payError(String msg) { calls.add("error " + msg); }
        });
        GUCManager.init(game);
        // Pressing pay and reading the first pay code both need at least one code loaded; on an
        // empty array, getJSONObject(0) would throw.
        TestSupport.idleUntil(() -> !AppContext.getInstance().payCodes.isEmpty());
    }

    /** Opens the user centre's RECHARGE page and presses its pay button (first pay code selected). */
    private SimpleBackActivity pressPay() {
        // Robolectric records the started intent but does not launch it, so the page is built by
        // hand from the game's next started activity.
        UIHelper.showSimpleBack(game, SimpleBackPage.RECHARGE);
        SimpleBackActivity page = Robolectric.buildActivity(SimpleBackActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        // Runs tasks the page posted while starting, before its pay button is looked up.
        shadowOf(getMainLooper()).idle();
        page.findViewById(R.id.btn_pay).performClick();
        // Runs what the click posted, so the dialog, the started activity or the callback is
        // already visible to the caller.
        shadowOf(getMainLooper()).idle();
        return page;
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose characters equal text. It
     * gives null when none matches.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Pays the first pay code through the plugin stand-in and hands its answer back to the page. */
    private JSONObject payThroughPlugin() throws Exception {
        // Registers a package under the plugin's name in the shadow package manager, so the pay
        // button takes the plugin path instead of showing the no-plugin dialog.
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = Constants.PAY_PACKAGE;
        shadowOf(game.getPackageManager()).installPackage(plugin);
        SimpleBackActivity page = pressPay();
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), started.getComponent().getClassName());
        JSONObject order = new JSONObject(started.getStringExtra("orderInfo"));
        Activity payCenter = Robolectric.buildActivity(PayCenterActivity.class, started).setup().get();
        // Robolectric does not return results by itself, so the pay screen's result is handed to
        // the page's onActivityResult here.
        shadowOf(page).receiveResult(started, shadowOf(payCenter).getResultCode(), shadowOf(payCenter).getResultIntent());
        shadowOf(getMainLooper()).idle();
        return order;
    }

    @Test
    public void payButtonWithoutPluginShowsDialogAndStartsNothing() {
        SimpleBackActivity page = pressPay();
        assertNull(shadowOf(page).getNextStartedActivity());
        // Fails with a ClassCastException if the latest dialog is of another type.
        GPayDialog dialog = (GPayDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(find(root, "未安装支付插件，暂时无法支付"));
        Button ok = (Button) find(root, "确定");
        assertNotNull(ok.getBackground().getCurrent()); // decoded from assets
        ok.performClick();
        assertFalse(dialog.isShowing());
        // Dismissing the dialog must not reach any callback.
        assertTrue(calls.isEmpty());
    }

    @Test
    public void unpaidOrderFromRechargePageEndsInPayCancel() throws Exception {
        JSONObject order = payThroughPlugin();
        JSONObject code = new JSONArray(AppContext.getInstance().payCodes).getJSONObject(0);
        assertEquals(code.getString("payId"), order.getString("payId"));
        assertEquals(code.getString("subject"), order.getString("subject"));
        assertEquals(code.getInt("totalFee"), order.getInt("totalFee"));
        assertEquals(1, calls.size());
        // The pay screen answers 1001 unless payNextOrder was called. The prefix check relies on
        // "code" staying the first key of its answer. calls.get(0) is passed as the message so a
        // failure shows the whole string.
        assertTrue(calls.get(0), calls.get(0).startsWith("cancel {\"code\":1001"));
    }

    @Test
    public void paidOrderEndsInPaySuccessAndAsksForRefresh() throws Exception {
        // Cleared first, so the final assertion proves that the success path set it.
        AppContext.getInstance().isNeedRefresh = false;
        // Must come before the pay screen is built, because onCreate reads the flag and clears it
        // again.
        PayCenterActivity.payNextOrder();
        JSONObject order = payThroughPlugin();
        assertEquals(1, calls.size());
        // Drops the "success " prefix and parses the rest as the pay screen's JSON answer.
        JSONObject result = new JSONObject(calls.get(0).substring("success ".length()));
        assertEquals(1000, result.getInt("code"));
        assertEquals(order.getString("payId"), result.getString("payId"));
        assertTrue(AppContext.getInstance().isNeedRefresh);
    }

    @Test
    public void payWithoutPayIdEndsInParamError() {
        // Asserted without idling, so the missing payId must be reported to the callback
        // synchronously.
        GUCManager.pay(game, "{}");
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("error 参数错误："));
    }

    @Test
    public void code1003OtherRequestsAndEmptyAnswersAreIgnoredOtherCodesAreErrors() throws Exception {
        PackageInfo plugin = new PackageInfo();
        plugin.packageName = Constants.PAY_PACKAGE;
        shadowOf(game.getPackageManager()).installPackage(plugin);
        // The started pay screen is never built; the answers below are fed straight to GPay.
        GUCManager.pay(game, "{\"payId\":\"p1\",\"subject\":\"金币\",\"totalFee\":600}");
        // Per the test's name, a 1003 answer, a request code of 16 (even one carrying 1000) and a
        // cancelled result with no intent must all leave calls empty. Request code 15 does reach
        // the callback, as the 1002 answer below shows.
        GPay.getInstance().onActivityResult(15, Activity.RESULT_OK, new Intent().putExtra("result", "{\"code\":1003}"));
        GPay.getInstance().onActivityResult(16, Activity.RESULT_OK, new Intent().putExtra("result", "{\"code\":1000}"));
        GPay.getInstance().onActivityResult(15, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(calls.isEmpty());
        GPay.getInstance().onActivityResult(15, Activity.RESULT_OK, new Intent().putExtra("result", "{\"code\":1002}"));
        shadowOf(getMainLooper()).idle();
        // Any other code is passed to payError as the raw result string.
        assertEquals("error {\"code\":1002}", calls.get(0));
    }
}
