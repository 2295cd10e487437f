package com.bridetra.platform.single.k.c;

class q extends p {
    q(ExpandClickListener owner) {
        super(owner, 3);
    }
}
