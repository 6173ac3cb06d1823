package com.bridenex.kangaroo.utils;

/** Values the screens share while the app runs. */
public class CommonConstant {

    /** How many orders the user has, as home last read it. */
    public static int mTotalOrder;
}
