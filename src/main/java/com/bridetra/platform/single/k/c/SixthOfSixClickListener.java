package com.bridetra.platform.single.k.c;

class SixthOfSixClickListener extends ExtraEntryClickListener {
    SixthOfSixClickListener(ExpandClickListener owner) {
        super(owner, 5);
    }
}
