/*
 * Robolectric tests of the login screen against the stub server. They cover input checks, password
 * login with an SMS check on a new device, registration, QQ, WeChat and guest logins, one-click
 * login with the device's number, and the agreement, customer service, forgotten-password and back
 * actions. The small helpers open a fresh activity, type into fields and click views by id, while
 * find walks a dialog's view tree. canLoginWithNumber and connectivity set the shadow telephony
 * and network state that decides whether the one-click page appears. Results are checked through
 * the toasts, the started intents, the static BASE_TOKEN and the "DSregister" preferences, and the
 * server's users and smsCodes maps are read or changed directly.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.utils.UserIdUtils;
import com.jess.arms.utils.VvShowWebDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.function.Predicate;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        // The static token is cleared so that each login's stored token can be compared with the
        // value set in this run.
        UrlConstant.BASE_TOKEN = "";
    }

    @Test
    public void accountLoginChecksTheInputFirst() {
        LoginActivity login = open();
        // An emulator-style fingerprint makes login refuse before any input is checked.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:9/PSR1.180720.075/5124027:user/release-keys");
        click(login, R.id.tv_login);
        assertEquals("暂不支持模拟器用户", ShadowToast.getTextOfLatestToast());
        // The fingerprint is set back so that the clicks below reach the input checks.
        ShadowBuild.setFingerprint("robolectric");

        // Each case is a phone, a password and the expected toast. In order they are: an empty
        // phone, two malformed phones (one containing a space), a five-character password, and
        // valid input while READ_PHONE_STATE has not been granted (this test never grants it).
        String[][] cases = {{"", "abc123", "手机号不能为空"}, {"12345678901", "abc123", "请输入正确的手机号"},
                {"1380000 0001", "abc123", "请输入正确的手机号"}, {"13800000001", "abc12", "请正确输入密码！"},
                {"13800000001", "abc123", "请允许读取手机状态权限后再试"}};
        for (String[] c : cases) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_password, c[1]);
            click(login, R.id.tv_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void accountLoginGoesHomeOrThroughTheSmsCheck() {
        // The phone-state permission is granted so that a valid login gets past the last local
        // check and reaches the server.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        logIn(login, "13800000002", "qwe000");
        // The server's answer arrives asynchronously, so the test waits for the wrong-password
        // toast rather than reading it at once.
        Wait.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "13800000002", "qwe456");
        Started.next(HomeActivityActivity.class);
        assertTrue(login.isFinishing());
        // The token kept in memory and the one saved in preferences must match after login.
        assertEquals(UrlConstant.BASE_TOKEN, SPUtils.get(app, "DSregister", "DStoken", ""));
        assertEquals("13800000002", SPUtils.get(app, "DSregister", "DSphone", ""));

        // user 1001 has logged in on another phone: this one passes the SMS check first
        login = open();
        logIn(login, "13800000001", "abc123");
        Intent check = Started.next(LoginVerifiActivity.class);
        assertEquals("13800000001", check.getStringExtra("phone"));
        // The login screen stays open while the SMS check runs and finishes only once a result
        // comes back.
        assertFalse(login.isFinishing());
        // This stands in for the check screen returning RESULT_OK; login then proceeds to home.
        shadowOf(login).receiveResult(check, Activity.RESULT_OK, null);
        Started.next(HomeActivityActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registersWithTheSmsCodeTheServerSent() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        // Switches the screen to its registration form.
        click(login, R.id.tv_register_bt);
        type(login, R.id.et_regi_phone, "13900000009");
        click(login, R.id.tv_regi_code);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView askCode = login.findViewById(R.id.tv_regi_code);
        // The countdown starts from 120 at once, with the button disabled, before the server
        // answers.
        assertEquals("倒计时120", askCode.getText().toString());
        assertFalse(askCode.isEnabled());

        // The stub server records each code it sends, keyed by phone number.
        String code = server.smsCodes.get("13900000009");
        type(login, R.id.et_regi_code, code);
        type(login, R.id.et_passwordOne, "pass123");
        // Mismatched passwords are reported right after the click, with no wait for the server.
        type(login, R.id.et_passwordTwo, "pass124");
        click(login, R.id.tv_register);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_passwordTwo, "pass123");
        // Picks a code certain to differ from the real one: "000000" unless the real one is
        // "000000", in which case "111111".
        type(login, R.id.et_regi_code, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.tv_register);
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_regi_code, code);
        click(login, R.id.tv_register);
        Started.next(HomeActivityActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", SPUtils.get(app, "DSregister", "DSphone", ""));
    }

    @Test
    public void weChatQqAndGuestLogins() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        click(login, R.id.tv_QQ);
        Intent binding = Started.next(BindingPhoneActivity.class);
        // The logintype extra is "3" for QQ here and "2" for WeChat below.
        assertEquals("3", binding.getStringExtra("logintype"));
        assertEquals("QQ用户", binding.getStringExtra("nickname"));
        // bound to user 1002, as the binding screen does: QQ now logs in
        server.users.get("13800000002").addProperty("openid_qq", binding.getStringExtra("userID"));
        click(login, R.id.tv_QQ);
        Started.next(HomeActivityActivity.class);
        assertEquals("13800000002", SPUtils.get(app, "DSregister", "DSphone", ""));

        login = open();
        click(login, R.id.TVweixin);
        binding = Started.next(BindingPhoneActivity.class);
        assertEquals("2", binding.getStringExtra("logintype"));
        assertTrue(binding.getStringExtra("userID").startsWith("wechat_"));

        // guest, from the one-click page that opens by itself where it can work
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c1e8a2b7d3f9a10");
        canLoginWithNumber("13900000077");
        login = open();
        // With a SIM number and mobile data set, open() shows the one-click page as a dialog
        // without any tap.
        Dialog page = ShadowDialog.getLatestDialog();
        // The guest button has no id to find it by, so it is matched as the ImageView drawn from
        // icon_youke.
        find(page, view -> view instanceof ImageView
                && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == R.mipmap.icon_youke).performClick();
        Started.next(HomeActivityActivity.class);
        assertFalse(page.isShowing());
        // The default is 0, so a nonzero value proves a guest user id was stored.
        int guest = (int) SPUtils.get(app, "DSregister", "DSuserid", 0);
        assertNotEquals(0, guest);
        assertEquals(String.valueOf(guest), new UserIdUtils.Builder().init(app).get().getFp());
    }

    @Test
    public void oneClickLoginWithTheDevicesNumber() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open();
        // With Wi-Fi as the active network, one-click login refuses and asks for mobile data.
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click(login, R.id.tv_click_login);
        assertEquals("请检查移动流量是否连接", ShadowToast.getTextOfLatestToast());

        canLoginWithNumber("15987654321");
        click(login, R.id.tv_click_login);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // find throws when nothing matches, so this line on its own asserts that the masked number
        // (first three and last four digits) is shown.
        find(page, view -> view instanceof TextView && "159****4321".equals(((TextView) view).getText().toString()));
        find(page, view -> view instanceof TextView && "本机号码一键登录".equals(((TextView) view).getText().toString())).performClick();
        Started.next(HomeActivityActivity.class);
        assertFalse(page.isShowing());
        assertEquals("15987654321", SPUtils.get(app, "DSregister", "DSphone", ""));

        // the same number on another phone: the carrier's token has proven it, so no SMS check
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9a105c1e8a2b7d3f");
        // The page opens by itself again, because the SIM and mobile data from above are still
        // set.
        open();
        find(ShadowDialog.getLatestDialog(), view -> view instanceof TextView
                && "本机号码一键登录".equals(((TextView) view).getText().toString())).performClick();
        Started.next(HomeActivityActivity.class);
    }

    @Test
    public void agreementServiceForgottenPasswordAndBack() {
        LoginActivity login = open();
        click(login, R.id.tv_customer_service);
        assertEquals("客服", Started.next(WebviewActivity.class).getStringExtra("title"));
        click(login, R.id.tvback);
        Started.next(BackPasswordActivity.class);

        // the text comes from the server; tapped again until it is in
        Wait.until(() -> {
            click(login, R.id.tv_agreement);
            ShadowWebView.LoadDataWithBaseURL shown = shadowOf(agreement().mTvContent).getLastLoadDataWithBaseURL();
            return shown != null && shown.data.contains("袋鼠租号用户协议");
        });
        assertEquals("用户协议", agreement().mTvTitle.getText().toString());
        agreement().mTvCancle.performClick();
        // Closing the agreement dialog with its cancel button also finishes the login screen.
        assertTrue(login.isFinishing());

        // A second, fresh screen is used because the first one is already finishing.
        LoginActivity other = open();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /**
     * Builds a new, fully set-up screen on every call; earlier screens are not closed.
     */
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static VvShowWebDialog agreement() {
        // Assumes the latest dialog is the agreement dialog; the cast throws if another dialog was
        // shown last.
        return (VvShowWebDialog) ShadowDialog.getLatestDialog();
    }

    /** A SIM with that number, on mobile data. */
    private void canLoginWithNumber(String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** The view of the dialog that matches (the first, depth first); fails if none does. */
    private static View find(Dialog dialog, Predicate<View> match) {
        // Starts the search at the dialog window's decor view.
        ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(dialog.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (match.test(view)) {
                return view;
            }
            // Children are pushed last to first, so the first child is popped next, which gives a
            // depth-first walk in layout order. A view that is not a ViewGroup starts the counter
            // at -1 and pushes nothing.
            for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
                views.push(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no such view");
    }

    /**
     * Fills both account fields and presses login.
     */
    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
