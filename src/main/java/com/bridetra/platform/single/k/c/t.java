package com.bridetra.platform.single.k.c;

class t extends p {
    t(ExpandClickListener owner) {
        super(owner, 4);
    }
}
