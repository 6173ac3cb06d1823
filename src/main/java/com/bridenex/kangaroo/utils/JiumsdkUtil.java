package com.bridenex.kangaroo.utils;

import android.content.Context;

import com.jess.arms.utils.MyLog;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * One-click login (JVerification): reading the device's number ahead, and closing the auth page.
 */
public class JiumsdkUtil {

    /** Reads the number ahead when one-click login can work here, so the auth page opens at once. */
    public static void preLogin(Context context) {
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            return;
        }
        JVerificationInterface.preLogin(context, (code, content, operator) ->
                MyLog.d("JiumsdkUtil", "preLogin code=" + code + ", " + content + ", operator=" + operator));
    }

    /** Closes the auth page (the stand-in's page closes without an animation). */
    public static void dismissLoginAuthActivity(boolean withAnimation) {
        JVerificationInterface.dismissLoginAuthActivity();
    }
}
