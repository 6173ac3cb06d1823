package com.bridenex.kangaroo.push;

/** The push alias's state: whether this device's alias is registered with the push service. */
public class TagAliasOperatorHelper {

    public static boolean isAliasRegistered;
}
