package com.bridetra.platform.single.k.c;

class FifthOfFiveClickListener extends ExtraEntryClickListener {
    FifthOfFiveClickListener(ExpandClickListener owner) {
        super(owner, 4);
    }
}
