/*
 * Opens the recharge page from a user centre with a saved phone and checks the pay-code grid built
 * from AppContext.payCodes. The first test empties payCodes, calls GUCManager.init to fill them
 * again, and waits until they are non-empty before opening the page, so the page has the codes
 * when it is built. The second test leaves payCodes empty and checks the empty case.
 */
package com.solrevia.guc.fragment;

import static com.solrevia.guc.Pages.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.ixdelin.xcm.TestSupport;
import com.solrevia.guc.AppContext;
import com.solrevia.guc.GUCManager;
import com.solrevia.guc.Pages;
import com.solrevia.guc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeFragmentTest {

    private static RecyclerView grid(Activity page) {
        RecyclerView grid = (RecyclerView) page.findViewById(R.id.id_recyclerview);
        // The grid is looked up first; idling then runs posted layout work, so its children exist
        // and have positions when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    // The recharge page lists the server's pay codes four a row; choosing one shows its price.
    @Test
    public void listsPayCodesAndShowsPrice() {
        Activity center = Pages.userCenter("13800000000").get();
        AppContext.getInstance().payCodes = "";
        GUCManager.init(center);
        TestSupport.idleUntil(() -> !AppContext.getInstance().payCodes.isEmpty());
        Activity page = Pages.open(center, R.id.btn_recharge).get();

        RecyclerView grid = grid(page);
        // Five items: the first and fourth share a top and the fifth sits lower, so items 0 to 3
        // fill the first row and item 4 starts the second.
        assertEquals(5, grid.getChildCount());
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(3).getTop());
        assertTrue(grid.getChildAt(4).getTop() > grid.getChildAt(3).getTop());
        // The first code is chosen from the start; choosing "6.5元" shows "6.50", so the price
        // always has two decimals.
        assertEquals("6.00", text(page, R.id.tv_price));
        RadioButton item = (RadioButton) grid.getChildAt(1).findViewById(R.id.radio_recharge_item);
        assertEquals("6.5元", item.getText().toString());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6.50", text(page, R.id.tv_price));
        // Choosing one item unchecks the one chosen before.
        assertFalse(((RadioButton) grid.getChildAt(0).findViewById(R.id.radio_recharge_item)).isChecked());
    }

    // Without pay codes the list is empty and pay asks to choose an amount.
    @Test
    public void noPayCodesAsksToChoose() {
        Activity center = Pages.userCenter("13800000000").get();
        // payCodes is cleared after the user centre has loaded and without init, so the page opens
        // with no codes.
        AppContext.getInstance().payCodes = "";
        Activity page = Pages.open(center, R.id.btn_recharge).get();
        assertEquals(0, grid(page).getAdapter().getItemCount());
        page.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择充值数量", ShadowToast.getTextOfLatestToast());
    }
}
