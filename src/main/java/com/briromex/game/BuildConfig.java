package com.briromex.game;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
