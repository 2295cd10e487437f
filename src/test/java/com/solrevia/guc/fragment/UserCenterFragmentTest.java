/*
 * Checks the user centre page that showGUC opens: what it shows for a saved phone, its
 * pull-to-refresh, logout through the confirm dialog, and which page each row and button starts.
 * Each test builds its pages through Pages, so AppContext and the store are reset first. The last
 * test shows the page from the Application context instead of an activity, to check the intent's
 * flags.
 */
package com.solrevia.guc.fragment;

import static com.solrevia.guc.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.GUCManager;
import com.solrevia.guc.Pages;
import com.solrevia.guc.R;
import com.solrevia.guc.SimpleBackActivity;
import com.solrevia.guc.SimpleBackPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    // showGUC shows the masked number, coins and tickets; a pull reloads; the avatar logs out
    // once the ConfirmDialog is confirmed (cancel keeps the user).
    @Test
    public void showGUCShowsUserRefreshesAndLogsOut() {
        Activity page = Pages.userCenter("13800000000").get();
        // The number is masked, keeping its first three and last four digits.
        assertEquals("138****0000", text(page, R.id.user_name));
        assertEquals("120", text(page, R.id.cion_count));
        assertEquals("3", text(page, R.id.lottery_count));

        final TextView coins = (TextView) page.findViewById(R.id.cion_count);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.id_swipe_ly);
        // The coins text is blanked first, so seeing "120" again proves the pull reloaded it
        // rather than leaving the first load on screen.
        coins.setText("");
        Pages.pull(swipe);
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertEquals("120", coins.getText().toString());

        page.findViewById(R.id.user_pic_login).performClick();
        // The avatar click on a logged-in user shows a confirm dialog instead of opening a page;
        // its title is read through the dialog's decor view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认注销？", text(dialog.getWindow().getDecorView(), R.id.title));
        dialog.findViewById(R.id.cancel).performClick();
        // Cancel closes the dialog and keeps the saved phone.
        assertEquals("13800000000", AppContext.getInstance().getTelephone());

        page.findViewById(R.id.user_pic_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Confirm logs out within the click: the dialog closes, isLogin is false and the user is
        // null before any waiting.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AppContext.getInstance().isLogin);
        assertNull(AppContext.getInstance().getUser());
        // The toast, the cleared phone and the "点击登录" name are checked only once the refresh that
        // follows logout has ended.
        TestSupport.idleUntil(() -> !swipe.isRefreshing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppContext.getInstance().getTelephone());
        assertEquals("点击登录", text(page, R.id.user_name));
    }

    // Logged out, the avatar opens phone login; the rows and the recharge button open their pages
    // and the service row dials the service number.
    @Test
    public void avatarRowsAndButtonsOpenTheirPages() {
        Activity page = Pages.userCenter("").get();
        int[] ids = {R.id.user_pic_login, R.id.layout_item_1, R.id.layout_item_2, R.id.layout_item_3, R.id.btn_recharge};
        SimpleBackPage[] pages = {SimpleBackPage.PHONE_REGISTER, SimpleBackPage.COIN_RECORD,
                SimpleBackPage.RECHARGE_RECORD, SimpleBackPage.TICKET_RECORD, SimpleBackPage.RECHARGE};
        // Each click queues one intent and the loop takes it off at once, so ids[i] must stay
        // paired with pages[i]; reordering one array alone breaks the test.
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            assertEquals(pages[i], shadowOf(page).getNextStartedActivity()
                    .getSerializableExtra(SimpleBackActivity.BUNDLE_KEY_PAGE));
        }
        // serviceTel is set just before the click, and the intent's data is "tel:" followed by it.
        // ACTION_DIAL opens the dialer without placing the call.
        AppContext.getInstance().serviceTel = "400-800-1234";
        page.findViewById(R.id.layout_item_4).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    // From a context that is no activity the page starts in a new task.
    @Test
    public void showGUCFromApplicationStartsNewTask() {
        Pages.start("");
        // Pages.start runs first so AppContext is initialised. A context that is not an activity
        // can only start an activity in a new task, so FLAG_ACTIVITY_NEW_TASK must be set on the
        // intent.
        GUCManager.showGUC(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
