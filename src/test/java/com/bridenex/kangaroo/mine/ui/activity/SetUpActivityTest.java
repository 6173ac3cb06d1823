/*
 * Tests the settings screen for a user whose token and phone are set in UrlConstant and
 * DSregister. A user without a password sees the set-password row and not the change-password or
 * bind-phone rows. For that user, exit asks for the password twice: it refuses a mismatch, and on
 * a match it stores the password, clears the token and opens login. A user with a password gets a
 * switch-account confirmation that clears the token and stops push. The version row opens an
 * update dialog or shows the server's refusal.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mine.ui.view.VvSetPwdDialog;
import com.bridenex.kangaroo.mvp.ui.activity.LoginActivity;
import com.bridenex.kangaroo.push.TagAliasOperatorHelper;
import com.bridenex.kangaroo.utils.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.VvShowContentDialog;
import com.jess.arms.utils.VvUpdateAppDialog;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {

    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        UrlConstant.BASE_TOKEN = "token-1001";
        // Exit is checked to reset DStoken to empty, so it starts filled.
        SPUtils.put(app, "DSregister", "DStoken", "token-1001");
        SPUtils.put(app, "DSregister", "DSphone", "13800000001");
    }

    private static int visibility(SetUpActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void userWithoutPasswordSetsOneThroughTheDialogThenSignsIn() {
        JsonObject user = server.users.get("13800000001");
        // Removing the password from the stub's record gives the screen its no-password layout.
        user.remove("password");
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        Wait.until(() -> visibility(activity, R.id.rl_setup_pwd) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, R.id.rl_change_pwd));
        assertEquals(View.GONE, visibility(activity, R.id.rl_bind_phone));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_personal));
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        activity.findViewById(R.id.rl_setup_pwd).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // what happens after this.
        assertEquals("setupPwd", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));

        // Without a password, exit opens the set-password dialog instead of a confirmation.
        activity.findViewById(R.id.tv_exit).performClick();
        VvSetPwdDialog dialog = (VvSetPwdDialog) ShadowDialog.getLatestDialog();
        dialog.mEtPwd.setText("kang1234");
        dialog.mEtRePwd.setText("kang1235");
        dialog.findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // A mismatch only shows a toast and starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tv_exit).performClick();
        // Each exit opens a new dialog, so the latest one is fetched again.
        dialog = (VvSetPwdDialog) ShadowDialog.getLatestDialog();
        dialog.mEtPwd.setText("kang1234");
        dialog.mEtRePwd.setText("kang1234");
        dialog.findViewById(R.id.tv_confirm).performClick();
        Wait.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("kang1234", user.get("password").getAsString());
        // The default "x" would come back if the key were gone, so "" proves the token was stored
        // empty.
        assertEquals("", SPUtils.get(app, "DSregister", "DStoken", "x"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAPasswordExitSwitchesAccountAndStopsPush() {
        // Set beforehand so the test can see exit clear it.
        TagAliasOperatorHelper.isAliasRegistered = true;
        SetUpActivity activity = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Both rows are polled because the layout changes only once the user's data arrives.
        Wait.until(() -> visibility(activity, R.id.rl_change_pwd) == View.VISIBLE && visibility(activity, R.id.rl_setup_pwd) == View.GONE);

        activity.findViewById(R.id.tv_exit).performClick();
        VvShowContentDialog dialog = (VvShowContentDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认切换账号?", dialog.mTvContent.getText().toString());
        dialog.mTvConfirm.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SPUtils.get(app, "DSregister", "DStoken", "x"));
        // Switching account stops JPush and clears the alias flag as well as the token.
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(TagAliasOperatorHelper.isAliasRegistered);

        // the version row offers the newer version as home does
        activity.findViewById(R.id.rl_getversion).performClick();
        // Waits for an update dialog with a filled title, not just any latest dialog.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof VvUpdateAppDialog
                && ((VvUpdateAppDialog) ShadowDialog.getLatestDialog()).mTvTitle.length() > 0);
        assertEquals("V1.1.0", ((VvUpdateAppDialog) ShadowDialog.getLatestDialog()).mTvTitle.getText().toString());

        // a refused check offers nothing and shows the server's message
        ShadowDialog.getLatestDialog().dismiss();
        // The stub now answers the version check with a failure carrying the message the toast
        // should show.
        server.route("home/getVersion", call -> StubServer.fail("0", "检查失败"));
        activity.findViewById(R.id.rl_getversion).performClick();
        Wait.until(() -> "检查失败".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the dismissed update dialog, so its not showing proves no new
        // dialog appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
