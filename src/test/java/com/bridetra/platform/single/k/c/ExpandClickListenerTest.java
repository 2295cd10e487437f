/*
 * Exercises k, a view group that shows up to three entries and keeps the rest behind a toggle. The
 * visibility of its openLine and shutLine depends on expansion and on
 * DKSingleSDKSettings.SCREEN_ORIENT. Each test builds k with entries entry1 to entryN and a
 * listener that appends each clicked entry to clicked, so click order can be asserted.
 */
package com.bridetra.platform.single.k.c;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpandClickListenerTest {

    /**
     * Filled by the listener that build passes to k, in click order.
     */
    private final List<Object> clicked = new ArrayList<>();

    private k build(int n) {
        List<String> entries = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            entries.add("entry" + i);
        }
        return new k(RuntimeEnvironment.getApplication(), entries, new k.OnEntryClickListener() {
            public void onEntryClick(Object entry) {
                clicked.add(entry);
            }
        });
    }

    /** Children of k: the entries shown (up to 3), the three hidden ones, openLine, shutLine, toggle. */
    private static View extra(k host, int i) {
        // With 5 entries the shown ones are children 0 to 2, so extra(host, 0) is child 3, the
        // first hidden entry. With 2 entries it would be child 2.
        return host.getChildAt(Math.min(host.entries.size(), 3) + i);
    }

    @After
    public void portrait() {
        // SCREEN_ORIENT is static, so it is set back to 1 after every test. Otherwise the
        // landscape test's 0 would leak into later tests.
        DKSingleSDKSettings.SCREEN_ORIENT = 1;
    }

    @Test
    public void togglesFourthAndFifthAndHandsOnTheirClicks() {
        k host = build(5);
        // Clicking a shown entry hands entry2 to the listener before any expansion.
        host.getChildAt(1).performClick();
        host.toggle.performClick();
        assertEquals("收起   ∧", host.toggle.getText().toString());
        // With five entries only two hidden slots hold entries, so the third stays GONE while the
        // first two become VISIBLE.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE),
                Arrays.asList(extra(host, 0).getVisibility(), extra(host, 1).getVisibility(),
                        extra(host, 2).getVisibility(), host.openLine.getVisibility(), host.shutLine.getVisibility()));
        extra(host, 1).performClick();
        assertEquals(Arrays.<Object>asList("entry2", "entry5"), clicked);

        // Collapsing hides the extras again and swaps which line is visible.
        host.toggle.performClick();
        assertEquals("显示更多   ∨", host.toggle.getText().toString());
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE),
                Arrays.asList(extra(host, 0).getVisibility(), extra(host, 1).getVisibility(),
                        host.openLine.getVisibility(), host.shutLine.getVisibility()));
    }

    @Test
    public void eachExtraEntryHandsOnItsOwnEntry() {
        // 4 and 6 give one and three hidden entries, the smallest and largest counts the hidden
        // slots allow.
        for (int n : new int[] {4, 6}) {
            clicked.clear();
            k host = build(n);
            host.toggle.performClick();
            for (int i = 0; i < n - 3; i++) {
                assertEquals("entry" + (i + 4), ((TextView) extra(host, i)).getText().toString());
                extra(host, i).performClick();
            }
            // Clicks on entries 4 to n arrive in order, matching the tail of entries.
            assertEquals(host.entries.subList(3, n), clicked);
        }
    }

    @Test
    public void landscapeShowsNeitherLine() {
        // Set before build because shutLine's state right after build already depends on it,
        // unlike portrait, where it starts VISIBLE.
        DKSingleSDKSettings.SCREEN_ORIENT = 0;
        k host = build(5);
        assertEquals(View.GONE, host.shutLine.getVisibility());
        host.toggle.performClick();
        assertEquals(View.VISIBLE, extra(host, 1).getVisibility());
        assertEquals(View.GONE, host.openLine.getVisibility());
        host.toggle.performClick();
        assertEquals(View.GONE, host.shutLine.getVisibility());
    }

    @Test
    public void threeEntriesClickChangesNothing() {
        // With three entries nothing is hidden, so the toggle keeps its collapsed text and both
        // lines keep their collapsed state.
        k host = build(3);
        host.toggle.performClick();
        assertEquals("显示更多   ∨", host.toggle.getText().toString());
        assertEquals(View.GONE, extra(host, 0).getVisibility());
        assertEquals(View.GONE, host.openLine.getVisibility());
        assertEquals(View.VISIBLE, host.shutLine.getVisibility());
    }
}
