package com.bridetra.platform.single.k.c;

import android.view.View;

/** Clicks the 4th entry; its subclasses share its body with their own entry. */
class ExtraEntryClickListener implements View.OnClickListener {

    private final ExpandClickListener owner;
    private final int index;

    ExtraEntryClickListener(ExpandClickListener owner) {
        this(owner, 3);
    }

    ExtraEntryClickListener(ExpandClickListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public void onClick(View view) {
        owner.host.onEntryClick(owner.host.entries.get(index));
    }
}
