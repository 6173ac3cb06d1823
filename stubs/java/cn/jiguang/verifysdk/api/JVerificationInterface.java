// Stand-in for JVerification (cn.jiguang.verifysdk, one-click login with the SIM's own number; not
// served by any registry): a plain stand-in of the sign-in service. It is usable when the SIM is
// ready and mobile data carries the connection. Its auth page (a full-screen dialog over the caller)
// shows the device's masked number, the login button and the config's custom views. The login
// button reports code 6000 with a token carrying the device's number ("jv." + Base64 of
// "<number>:<time>"), which the app's server turns back into the number.
package cn.jiguang.verifysdk.api;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JVerificationInterface {

    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_LOGIN_CANCELLED = 6002;
    public static final int CODE_PRELOGIN_SUCCESS = 7000;
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int EVENT_PAGE_SHOWN = 1;
    public static final int EVENT_PAGE_CLOSED = 2;

    private static JVerifyUIConfig sConfig = new JVerifyUIConfig.Builder().build();
    private static Dialog sAuthPage;

    public static boolean checkVerifyEnable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return telephony(context).getSimState() == TelephonyManager.SIM_STATE_READY && network != null
                && network.isConnected() && network.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** Reads the device's number ahead and reports it masked. */
    public static void preLogin(Context context, VerifyListener listener) {
        String number = number(context);
        if (number == null) {
            listener.onResult(CODE_PRELOGIN_FAILED, "无法获取本机号码", operator(context));
        } else {
            listener.onResult(CODE_PRELOGIN_SUCCESS, mask(number), operator(context));
        }
    }

    /** The look of the next auth page. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        sConfig = config;
    }

    /** Opens the auth page; the listener hears of the login button (the token) or of leaving. */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String operator = operator(context);
        String number = checkVerifyEnable(context) ? number(context) : null;
        if (number == null) {
            listener.onResult(CODE_LOGIN_FAILED, "无法获取本机号码", operator);
            return;
        }
        JVerifyUIConfig config = sConfig;
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout page = new RelativeLayout(context);
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(page);

        TextView numberView = new TextView(context);
        numberView.setText(mask(number));
        numberView.setTextColor(config.numberColor);
        numberView.setTextSize(config.numberSize);
        page.addView(numberView, place(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                config.numFieldOffsetY, density));

        TextView loginButton = new TextView(context);
        loginButton.setText(config.logBtnText);
        loginButton.setTextColor(config.logBtnTextColor);
        loginButton.setTextSize(config.logBtnTextSize);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setBackgroundResource(context.getResources().getIdentifier(config.logBtnImgPath, "drawable", context.getPackageName()));
        page.addView(loginButton, place((int) (config.logBtnWidth * density), (int) (config.logBtnHeight * density),
                config.logBtnOffsetY, density));
        loginButton.setOnClickListener(v -> {
            String token = "jv." + Base64.encodeToString((number + ":" + System.currentTimeMillis()).getBytes(), Base64.NO_WRAP);
            listener.onResult(CODE_LOGIN_SUCCESS, token, operator);
            if (settings.autoFinish) {
                dismissLoginAuthActivity();
            }
        });

        for (JVerifyUIConfig.CustomView custom : config.customViews) {
            page.addView(custom.view);
            custom.view.setOnClickListener(v -> {
                custom.callback.onClicked(context, v);
                if (custom.finish) {
                    dialog.cancel();
                }
            });
        }
        dialog.setOnCancelListener(d -> listener.onResult(CODE_LOGIN_CANCELLED, "用户取消登录", operator));
        dialog.setOnDismissListener(d -> event(settings, EVENT_PAGE_CLOSED, "授权页已关闭"));
        sAuthPage = dialog;
        dialog.show();
        event(settings, EVENT_PAGE_SHOWN, "授权页已打开");
    }

    /** Closes the auth page, if one is open. */
    public static void dismissLoginAuthActivity() {
        if (sAuthPage != null && sAuthPage.isShowing()) {
            sAuthPage.dismiss();
        }
        sAuthPage = null;
    }

    private static RelativeLayout.LayoutParams place(int width, int height, int offsetY, float density) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (offsetY * density);
        return params;
    }

    private static void event(LoginSettings settings, int cmd, String msg) {
        if (settings.authPageEventListener != null) {
            settings.authPageEventListener.onEvent(cmd, msg);
        }
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String operator(Context context) {
        return telephony(context).getSimOperatorName();
    }

    /** The SIM's own number (needs READ_PHONE_STATE), or null. */
    private static String number(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        String number = telephony(context).getLine1Number();
        return TextUtils.isEmpty(number) ? null : number;
    }

    private static String mask(String number) {
        return number.length() < 11 ? number : number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
