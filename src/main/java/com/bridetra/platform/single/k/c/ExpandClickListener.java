package com.bridetra.platform.single.k.c;

import android.view.View;

import com.bridetra.platform.single.setting.DKSingleSDKSettings;

/**
 * Toggles the extra entries (at most three) shown below the first three items.
 */
class ExpandClickListener implements View.OnClickListener {

    private final View firstItem, secondItem, thirdItem;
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
        if (host.X.size() > 3) {
            if (expanded) { // 打开
                host.Z.setText("收起   ∧");
                host.Y.setVisibility(View.VISIBLE);
                k.access$5900(host, host.Y);
                if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
                    host.Y.setVisibility(View.GONE);
                }
                host.aa.setVisibility(View.GONE);
                switch (host.X.size()) {
                    case 4:
                        k.access$5000(host, firstItem, host.X.get(3));
                        firstItem.setOnClickListener(new p(this));
                        firstItem.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        k.access$5000(host, firstItem, host.X.get(3));
                        firstItem.setOnClickListener(new q(this));
                        firstItem.setVisibility(View.VISIBLE);
                        k.access$5000(host, secondItem, host.X.get(4));
                        secondItem.setOnClickListener(new r(this));
                        secondItem.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        k.access$5000(host, firstItem, host.X.get(3));
                        firstItem.setOnClickListener(new s(this));
                        firstItem.setVisibility(View.VISIBLE);
                        k.access$5000(host, secondItem, host.X.get(4));
                        secondItem.setOnClickListener(new t(this));
                        secondItem.setVisibility(View.VISIBLE);
                        k.access$5000(host, thirdItem, host.X.get(5));
                        thirdItem.setOnClickListener(new u_2(this));
                        thirdItem.setVisibility(View.VISIBLE);
                        break;
                }
            } else { // 收起
                firstItem.setVisibility(View.GONE);
                secondItem.setVisibility(View.GONE);
                thirdItem.setVisibility(View.GONE);
                host.Z.setText("显示更多   ∨");
                host.Y.setVisibility(View.GONE);
                host.aa.setVisibility(View.VISIBLE);
                k.access$5900(host, host.aa);
                if (DKSingleSDKSettings.SCREEN_ORIENT == 0) {
                    host.aa.setVisibility(View.GONE);
                }
            }
        }
    }
}
