/*
 * Wraps SharedPreferences files opened in MODE_PRIVATE; each put writes one key and each get reads
 * one.
 */
package com.bridenex.kangaroo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences by file and key; the value's type (String, Integer, Boolean, Float, Long)
 * chooses how it is kept, and the default's type how it is read.
 */
public class SPUtils {

    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        // Any type other than the four boxed ones is stored as String.valueOf(value), so a null
        // value is stored as the text "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes to disk in the background and returns at once, while a get right after it
        // still sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default must have the type the key was put with, or SharedPreferences throws
        // ClassCastException. For example, get(ctx, f, k, 0) on a key holding a String fails.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default returns null when the key is missing.
        return sp.getString(key, (String) defaultValue);
    }
}
