package com.bridenex.kangaroo.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * The device's identity as the login and order requests send it.
 */
public class EquipmentUtils {

    /** A stable id of this device, from its ANDROID_ID and hardware. */
    public String getUniqueId(Context context) {
        String seed = getAndroidId(context) + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /** An id of this installation: made on first use and kept. */
    public String getUtdid(Context context) {
        String utdid = (String) SPUtils.get(context, "DSdevice", "DSutdid", "");
        if (utdid.isEmpty()) {
            utdid = UUID.randomUUID().toString();
            SPUtils.put(context, "DSdevice", "DSutdid", utdid);
        }
        return utdid;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemDEVICE() {
        return Build.DEVICE;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The SIM's own number, or "" where the carrier doesn't put it there (needs READ_PHONE_STATE). */
    public static String getNativePhoneNumber(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony.getLine1Number();
        return number == null ? "" : number;
    }
}
