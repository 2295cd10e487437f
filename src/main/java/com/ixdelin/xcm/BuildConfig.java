package com.ixdelin.xcm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
