// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): a plain stand-in of the
// sign-in and share service. Its platforms authorize as the device's account on that platform
// and report to the listener on the main thread.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static Activity sActivity;

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** The activity the platform's pages return to. */
    public static void setActivity(Activity activity) {
        sActivity = activity;
    }
}
