// Stand-in for the KF5 customer-service SDK (com.kf5.sdk, not served by any registry): the
// user agent the SDK's requests name: the app and the device.
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.os.Build;

import java.lang.ref.SoftReference;

public class Utils {

    public static String getAgent(SoftReference<Context> context) {
        return "KF5SDK/" + context.get().getPackageName() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
