package com.bridetra.platform.single.k.c;

import android.view.View;

/** Clicks the 4th entry; q, r, s, t and u_2 share its body with their own entry. */
class p implements View.OnClickListener {

    private final ExpandClickListener owner;
    private final int index;

    p(ExpandClickListener owner) {
        this(owner, 3);
    }

    p(ExpandClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void onClick(View view) {
        owner.host.onEntryClick(owner.host.X.get(index));
    }
}
