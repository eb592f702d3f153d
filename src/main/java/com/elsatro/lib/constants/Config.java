package com.elsatro.lib.constants;

public final class Config {
    //only set debug is true when you are test app
    public static boolean DEBUG = true;
}
