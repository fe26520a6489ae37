package com.att;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
