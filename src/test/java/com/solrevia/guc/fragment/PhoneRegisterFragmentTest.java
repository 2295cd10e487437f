/*
 * Walks phone login from a user centre that has no saved phone. The avatar click opens the number
 * page, its next button leads to the code page, and submitting the code saves the number. codePage
 * is the shared step: it types PHONE, clicks next, runs the pending main-looper tasks, and builds
 * the code page from the intent the finishing number page started. Valid codes are read from
 * SMSSDK.sentCodes, keyed by "+86" and the number, and the main looper's clock is stepped to drive
 * the countdown.
 */
package com.solrevia.guc.fragment;

import static com.solrevia.guc.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import cn.smssdk.SMSSDK;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.Pages;
import com.solrevia.guc.R;
import com.solrevia.guc.SimpleBackActivity;
import com.solrevia.guc.SimpleBackPage;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterFragmentTest {

    private static final String PHONE = "13800000000";

    private static void idle() {
        // Runs every main-looper task due now without moving the clock; a countdown needs idleFor
        // instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** From the number page to the code page for PHONE. */
    private static Activity codePage(Activity register) {
        type(register, R.id.input_phone, PHONE);
        register.findViewById(R.id.btn_next).performClick();
        idle();
        // The number page finishes as it hands over, so the code page must be built from the
        // intent it left.
        assertTrue(register.isFinishing());
        return Pages.next(register).get();
    }

    // A bad number is refused, a good one gets a code page whose countdown runs; a wrong code is
    // refused, the SMS's code logs in and the user centre shows the number.
    @Test
    public void phoneLoginWithSmsCode() {
        ActivityController<SimpleBackActivity> center = Pages.userCenter("");
        Activity register = Pages.open(center.get(), R.id.user_pic_login).get();
        // A five-digit number is refused: the page shows a toast and stays open.
        type(register, R.id.input_phone, "12345");
        register.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        Activity code = codePage(register);
        assertEquals("+86 " + PHONE, text(code, R.id.tv_phone));
        // The countdown starts at 60; moving the clock one second runs one tick and the text drops
        // to 59.
        assertEquals("60秒后可重新获取验证码", text(code, R.id.tv_receive_msg));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("59秒后可重新获取验证码", text(code, R.id.tv_receive_msg));

        // The user centre is paused while the login runs; the final wait expects the resume below
        // to show the new number.
        center.pause();
        // A wrong code leaves the page open, closes the dialog shown during checking, and leaves
        // the saved phone as "".
        type(code, R.id.input_code, "99999");
        code.findViewById(R.id.btn_submit).performClick();
        idle();
        assertFalse(code.isFinishing());
        // getLatestDialog expects a dialog to have been shown; asserting it is not showing checks
        // that it was closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", AppContext.getInstance().getTelephone());

        // The key has no space ("+8613800000000"), while tv_phone shows "+86 " with a space.
        type(code, R.id.input_code, SMSSDK.sentCodes.get("+86" + PHONE));
        code.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(code.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, AppContext.getInstance().getTelephone());

        center.resume();
        // The name keeps the first three and last four digits and stars the middle four, e.g.
        // 13800000000 becomes 138****0000.
        TestSupport.idleUntil(() -> "138****0000".equals(text(center.get(), R.id.user_name)));
        assertEquals("120", text(center.get(), R.id.cion_count));
    }

    // Once the countdown ends the text offers a resend, which sends a new SMS and restarts it.
    @Test
    public void countdownEndOffersResend() {
        Activity code = codePage(Pages.open(Pages.userCenter("").get(), R.id.user_pic_login).get());
        // Sixty-one seconds passes the 60-second countdown, so its last tick has run.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertEquals("收不到验证码？重新获取", text(code, R.id.tv_receive_msg));
        // Cleared so that the lookup below can only find a code sent by the resend click.
        SMSSDK.sentCodes.clear();
        code.findViewById(R.id.tv_receive_msg).performClick();
        idle();
        // The code sent for the resend has four characters.
        assertEquals(4, SMSSDK.sentCodes.get("+86" + PHONE).length());
        assertEquals("60秒后可重新获取验证码", text(code, R.id.tv_receive_msg));
    }

    // Back on the code page reopens the number page with the number filled in.
    @Test
    public void backFromCodePageRefillsNumber() {
        Activity code = codePage(Pages.open(Pages.userCenter("").get(), R.id.user_pic_login).get());
        // Back finishes the code page and starts the number page again, which Pages.next then
        // builds.
        code.onBackPressed();
        assertTrue(code.isFinishing());
        Activity register = Pages.next(code).get();
        // BUNDLE_KEY_PAGE tells SimpleBackActivity which page to show.
        assertEquals(SimpleBackPage.PHONE_REGISTER,
                register.getIntent().getSerializableExtra(SimpleBackActivity.BUNDLE_KEY_PAGE));
        assertEquals(PHONE, text(register, R.id.input_phone));
        assertEquals(View.VISIBLE, register.findViewById(R.id.close_btn).getVisibility());

        // Clearing empties the field; next with an empty number starts nothing, so the queue holds
        // null.
        register.findViewById(R.id.close_btn).performClick();
        assertEquals("", text(register, R.id.input_phone));
        register.findViewById(R.id.btn_next).performClick();
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
