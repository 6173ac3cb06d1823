package com.bridenex.kangaroo.utils;

import java.util.Map;

/** Parameters every plain (non-Retrofit) request carries. */
public class CommonUtils {

    /** Adds the platform and the time of the request to the given parameters and returns them. */
    public static Map<String, String> addCommonParams(Map<String, String> params) {
        params.put("platform", "android");
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }
}
