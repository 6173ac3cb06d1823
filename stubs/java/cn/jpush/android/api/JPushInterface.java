// Stand-in for JPush (cn.jpush.android.api, not served by any registry): a plain stand-in of the
// push service. It keeps whether push is stopped and the alias set, in the app's preferences, so
// they last as the real service's do; no messages arrive here.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public class JPushInterface {

    private static SharedPreferences state(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    public static boolean isPushStopped(Context context) {
        return state(context).getBoolean("stopped", false);
    }

    public static void resumePush(Context context) {
        state(context).edit().putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        state(context).edit().putBoolean("stopped", true).apply();
    }

    /** Sets this device's alias; sequence tells the caller's requests apart. */
    public static void setAlias(Context context, int sequence, String alias) {
        state(context).edit().putString("alias", alias).putInt("sequence", sequence).apply();
    }
}
