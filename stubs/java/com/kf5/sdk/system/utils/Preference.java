// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): whether
// the chat user is signed in.
package com.kf5.sdk.system.utils;

import android.content.Context;

public class Preference {

    public static void saveBoolLogin(Context context, boolean login) {
        context.getSharedPreferences("kf5_sdk", Context.MODE_PRIVATE).edit().putBoolean("login", login).apply();
    }
}
