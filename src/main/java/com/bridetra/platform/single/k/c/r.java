package com.bridetra.platform.single.k.c;

class r extends p {
    r(ExpandClickListener owner) {
        super(owner, 4);
    }
}
