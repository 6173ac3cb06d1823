/*
 * Each helper reaches the Application through AppManager.getAppManager() at call time rather than
 * keeping a reference of its own.
 */
package com.jess.arms.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.jess.arms.base.AppManager;

/**
 * Helpers for code that has no activity at hand: they go through the app's AppManager.
 */
public class UiUtils {

    public static void makeText(String text) {
        Toast.makeText(AppManager.getAppManager().getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        // Builds the Intent on the Application context, then goes through the Intent overload, so
        // both paths start the screen via AppManager.
        startActivity(new Intent(AppManager.getAppManager().getApplication(), activityClass));
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static int dip2px(float dp) {
        float density = AppManager.getAppManager().getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5; plain truncation would give 4.
        return (int) (dp * density + 0.5f);
    }
}
