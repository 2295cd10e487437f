package com.bridetra.platform.single.k.c;

class FourthOfSixClickListener extends ExtraEntryClickListener {
    FourthOfSixClickListener(ExpandClickListener owner) {
        super(owner, 3);
    }
}
