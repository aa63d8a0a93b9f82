package com.ixrirex.polarhop;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
