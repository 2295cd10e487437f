/*
 * Flips an expanded flag on each click and, when the host holds more than three entries, either
 * fills and reveals up to three spare item views with the entries at index 3 to 5 or hides them
 * again. The toggle label and the openLine and shutLine views are switched together with the
 * items.
 */
package com.bridetra.platform.single.k.c;

import android.view.View;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

/**
 * Toggles the extra entries (at most three) shown below the first three items.
 */
class ExpandClickListener implements View.OnClickListener {

    private final View firstItem, secondItem, thirdItem;
    /**
     * Flips on every click, even when the host has three or fewer entries and nothing on screen
     * changes.
     */
    boolean expanded;
    final k host;

    ExpandClickListener(k owner, View first, View second, View third) {
        this.host = owner;
        firstItem = first;
        secondItem = second;
        thirdItem = third;
        expanded = false;
    }

    public void onClick(View view) {
        expanded = !expanded;
        // With three or fewer entries there is nothing extra to show, so no view is touched.
        if (host.entries.size() > 3) {
            if (expanded) { // 打开
                host.toggle.setText("收起   ∧");
                host.openLine.setVisibility(View.VISIBLE);
                // The line is made visible before it is passed to scrollIntoView; when
                // SCREEN_ORIENT is 0 it is hidden again straight after.
                k.scrollIntoView(host, host.openLine);
                if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
                    host.openLine.setVisibility(View.GONE);
                }
                host.shutLine.setVisibility(View.GONE);
                // Only sizes 4, 5 and 6 are handled: with 5 entries, entries 3 and 4 go into
                // firstItem and secondItem and thirdItem is left as it was; a size above 6 matches
                // no case and fills nothing.
                switch (host.entries.size()) {
                    case 4:
                        k.showEntry(host, firstItem, host.entries.get(3));
                        // Each filled slot gets a fresh listener, chosen by entry count and
                        // position, that is built with this listener.
                        firstItem.setOnClickListener(new ExtraEntryClickListener(this));
                        firstItem.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        k.showEntry(host, firstItem, host.entries.get(3));
                        firstItem.setOnClickListener(new FourthOfFiveClickListener(this));
                        firstItem.setVisibility(View.VISIBLE);
                        k.showEntry(host, secondItem, host.entries.get(4));
                        secondItem.setOnClickListener(new FifthOfFiveClickListener(this));
                        secondItem.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        k.showEntry(host, firstItem, host.entries.get(3));
                        firstItem.setOnClickListener(new FourthOfSixClickListener(this));
                        firstItem.setVisibility(View.VISIBLE);
                        k.showEntry(host, secondItem, host.entries.get(4));
                        secondItem.setOnClickListener(new FifthOfSixClickListener(this));
                        secondItem.setVisibility(View.VISIBLE);
                        k.showEntry(host, thirdItem, host.entries.get(5));
                        thirdItem.setOnClickListener(new SixthOfSixClickListener(this));
                        thirdItem.setVisibility(View.VISIBLE);
                        break;
                }
            } else { // 收起
                // All three slots are hidden, however many were filled when expanding.
                firstItem.setVisibility(View.GONE);
                secondItem.setVisibility(View.GONE);
                thirdItem.setVisibility(View.GONE);
                host.toggle.setText("显示更多   ∨");
                host.openLine.setVisibility(View.GONE);
                host.shutLine.setVisibility(View.VISIBLE);
                k.scrollIntoView(host, host.shutLine);
                if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
                    host.shutLine.setVisibility(View.GONE);
                }
            }
        }
    }
}
