package com.bridenex.kangaroo.han.utils.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

/** The status bar over a screen: its colour and whether its icons are light (over a picture). */
public class SystemStatusUIUtils {

    public static void updateStatusUI(Activity activity, int color, boolean lightIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
