package com.bridetra.platform.single.k.c;

class u_2 extends p {
    u_2(ExpandClickListener owner) {
        super(owner, 5);
    }
}
