package com.bridetra.platform.single.k.c;

class FifthOfSixClickListener extends ExtraEntryClickListener {
    FifthOfSixClickListener(ExpandClickListener owner) {
        super(owner, 4);
    }
}
