package com.jess.arms.utils;

import android.util.Log;

/**
 * Log with a tag that is either a string or the object logging (its class name).
 */
public class MyLog {

    private static String tag(Object tag) {
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    public static void i(Object tag, String msg) {
        Log.i(tag(tag), msg);
    }

    public static void d(Object tag, String msg) {
        Log.d(tag(tag), msg);
    }

    public static void e(Object tag, String msg) {
        Log.e(tag(tag), msg);
    }
}
