// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the
// chat user's session (user agent, token, id), kept in the app's preferences.
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jess.arms.base.AppManager;

public class SPUtils {

    private static SharedPreferences prefs() {
        return AppManager.getAppManager().getApplication().getSharedPreferences("kf5_sdk", Context.MODE_PRIVATE);
    }

    public static void saveUserAgent(String userAgent) {
        prefs().edit().putString("user_agent", userAgent).apply();
    }

    public static void saveUserToken(String userToken) {
        prefs().edit().putString("user_token", userToken).apply();
    }

    public static void saveUserId(int id) {
        prefs().edit().putInt("user_id", id).apply();
    }

    public static String getUserToken() {
        return prefs().getString("user_token", "");
    }

    public static int getUserId() {
        return prefs().getInt("user_id", 0);
    }
}
