package com.bridenex.kangaroo.utils;

/** Tells a second tap that comes too soon after the last one. */
public class OnClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /** True when this tap follows the last within a second (the tap is then ignored). */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
