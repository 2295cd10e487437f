package com.bridetra.platform.single.k.c;

class s extends p {
    s(ExpandClickListener owner) {
        super(owner, 3);
    }
}
