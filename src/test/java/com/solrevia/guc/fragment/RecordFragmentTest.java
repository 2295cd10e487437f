/*
 * Opens the user centre's three record rows and checks the lists they load, then drives the empty
 * view and pull-to-refresh on the recharge record page. open waits until the loading layout is
 * gone and then runs the main looper once more, so the list is laid out before its rows are read.
 * pay reports a payment through DoPayCallbackTask and waits for its success, so the next reload of
 * the recharge records has one more row.
 */
package com.solrevia.guc.fragment;

import static com.solrevia.guc.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.Pages;
import com.solrevia.guc.R;
import com.solrevia.guc.task.DoPayCallbackTask;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recharge, coin and ticket record pages. */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    private static RecyclerView list(Activity page) {
        // Rows are read as the list's attached children, so only rows that have been laid out are
        // counted.
        return (RecyclerView) page.findViewById(R.id.$_recycler_view);
    }

    /** Opens the record page of the user centre's row and waits for its first load. */
    private static Activity open(Activity center, int row) {
        final Activity page = Pages.open(center, row).get();
        // The loading layout goes away when the load ends; the idle after it lets the adapter's
        // posted updates lay out the rows.
        TestSupport.idleUntil(() -> page.findViewById(R.id.lay_loading).getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Title, time, price and method of the list's row i. */
    private static String row(Activity page, int i) {
        View v = list(page).getChildAt(i);
        // Joins four fields with "|" so that one assertion compares a whole row; the fourth field
        // holds the pay method, a count or an order number, depending on the page.
        return text(v, R.id.tv_title) + "|" + text(v, R.id.tv_time) + "|" + text(v, R.id.tv_price) + "|"
                + text(v, R.id.tv_pay_mathod);
    }

    // Each record page lists the data file's records in its own format.
    @Test
    public void recordPagesListTheUsersRecords() {
        Activity center = Pages.userCenter("13800000000").get();

        Activity pay = open(center, R.id.layout_item_2);
        assertEquals("充值记录", text(pay, R.id.tv_title));
        // For this phone the pages hold two recharge, two coin and one ticket record.
        assertEquals(2, list(pay).getChildCount());
        // Prices are shown with two decimals and the unit after them.
        assertEquals("6元|2016-05-02 10:15:00|6.00元|微信", row(pay, 0));

        Activity coin = open(center, R.id.layout_item_1);
        assertEquals("金币消费记录", text(coin, R.id.tv_title));
        assertEquals(2, list(coin).getChildCount());
        assertEquals("幸运抽奖|2016-05-03 18:30:00|1张|3张", row(coin, 0));

        Activity ticket = open(center, R.id.layout_item_3);
        assertEquals("我的彩券", text(ticket, R.id.tv_title));
        assertEquals(1, list(ticket).getChildCount());
        assertEquals("话费10元|2016-05-07 09:00:00|2张|订单号:S2016050701", row(ticket, 0));
    }

    // No records shows the empty view; its tap retries, and a pull reloads the list.
    @Test
    public void emptyViewRetriesAndPullReloads() throws Exception {
        // A phone with no recharge records, so the page opens on its empty view with the list
        // hidden.
        Activity center = Pages.userCenter("13900000601").get();
        final Activity page = open(center, R.id.layout_item_2);
        final View empty = page.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());

        // One payment is reported before tapping the empty view, so the retry finds exactly one
        // record.
        pay(center, 100);
        empty.performClick();
        TestSupport.idleUntil(() -> list(page).getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.recycler_view).getVisibility());

        // A second payment before the pull; the wait needs both two rows and the spinner stopped,
        // so it cannot pass on the old list.
        pay(center, 200);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.$_refresh_layout);
        Pages.pull(swipe);
        TestSupport.idleUntil(() -> list(page).getChildCount() == 2 && !swipe.isRefreshing());
    }

    /** Reports a pay of fee cents for the logged-in user to the server. */
    private static void pay(Activity activity, int fee) throws Exception {
        // A one-element array lets the anonymous callback set the flag, because captured locals
        // must be effectively final; fail leaves it false, so idleUntil keeps waiting.
        final boolean[] done = {false};
        // totalFee is given in cents, so 100 and 200 are two different amounts.
        DoPayCallbackTask.execute(activity, new JSONObject().put("subject", "充值").put("totalFee", fee)
                .put("payMethod", "微信"), new com.solrevia.guc.task.TaskCallback() {
                    @Override
                    public void success(String data) {
                        done[0] = true;
                    }

                    @Override
                    public void fail() {
                    }
                });
        TestSupport.idleUntil(() -> done[0]);
    }
}
