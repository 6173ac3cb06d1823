package com.bridenex.kangaroo.utils;

import android.content.Context;

/**
 * The user id kept for this device: "unkown" until one is stored. Guest login sends it as uid, so
 * the server finds the same guest again.
 */
public class UserIdUtils {

    private static final String FILE = "DSuid";
    private static final String KEY = "fp";
    private final String fp;

    private UserIdUtils(String fp) {
        this.fp = fp;
    }

    public String getFp() {
        return fp;
    }

    public static class Builder {

        private Context context;

        public Builder init(Context context) {
            this.context = context;
            return this;
        }

        public UserIdUtils get() {
            return new UserIdUtils((String) SPUtils.get(context, FILE, KEY, "unkown"));
        }

        public void put(String id) {
            SPUtils.put(context, FILE, KEY, id);
        }
    }
}
