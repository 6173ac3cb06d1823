/*
 * One Gson, made at class load, shared through getInstance.
 */
package com.bridenex.kangaroo.aes;

import com.google.gson.Gson;

public class GsonSingleton {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }
}
