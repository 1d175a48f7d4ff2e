// Stand-in for the SUBMAIL one-click login SDK's logger (not served): called members only.
package com.submail.onelogin.sdk.utils;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String msg) {
        System.out.println("W/" + tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        System.err.println("E/" + tag + ": " + msg);
    }

    public static void force(String tag, String msg) {
        System.out.println("I/" + tag + ": " + msg);
    }
}
