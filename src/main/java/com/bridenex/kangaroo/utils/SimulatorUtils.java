/*
 * Returns true when any one of several emulator markers matches.
 */
package com.bridenex.kangaroo.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/** Tells an emulator from a phone by the build properties and the network operator's name. */
public class SimulatorUtils {

    public static boolean isSimulator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The checks short-circuit left to right, so the first match decides. The network operator
        // name, compared with "android" ignoring case, is read only when every build check fails.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)
                || "android".equalsIgnoreCase(telephony.getNetworkOperatorName());
    }
}
