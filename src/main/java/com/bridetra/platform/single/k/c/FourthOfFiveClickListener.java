package com.bridetra.platform.single.k.c;

class FourthOfFiveClickListener extends ExtraEntryClickListener {
    FourthOfFiveClickListener(ExpandClickListener owner) {
        super(owner, 3);
    }
}
