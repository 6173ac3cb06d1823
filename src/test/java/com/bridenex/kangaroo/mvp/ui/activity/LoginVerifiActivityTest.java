/*
 * A Robolectric test of the SMS check screen, opened with a phone extra. It asks for a code and
 * checks the 120-second countdown, which disables the button and then re-enables it. It then
 * rejects a five-digit code, enters the code the stub server recorded, and expects the screen to
 * finish with RESULT_OK after saving the user id and token.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginVerifiActivityTest {

    @Test
    public void smsCodeLogsInAndReturnsOk() throws Exception {
        StubServer server = StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginVerifiActivity.class).putExtra("phone", "13800000001");
        LoginVerifiActivity verify = Robolectric.buildActivity(LoginVerifiActivity.class, intent).setup().get();
        TextView askCode = verify.findViewById(R.id.tv_code);
        EditText code = verify.findViewById(R.id.et_code);

        askCode.performClick();
        // The countdown text and the disabled state are set on the click itself, before the server
        // answers.
        assertEquals("倒计时120", askCode.getText().toString());
        assertFalse(askCode.isEnabled());
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Moving the main looper's clock 120 seconds runs the whole countdown, so the button
        // offers a retry and is enabled again.
        ShadowLooper.idleMainLooper(120, TimeUnit.SECONDS);
        assertEquals("重新获取", askCode.getText().toString());
        assertTrue(askCode.isEnabled());

        // A five-digit code is rejected with a toast right after the click.
        code.setText("12345");
        verify.findViewById(R.id.tv_input).performClick();
        assertEquals("请正确填写验证码！", ShadowToast.getTextOfLatestToast());

        code.setText(server.smsCodes.get("13800000001"));
        verify.findViewById(R.id.tv_input).performClick();
        // Finishing follows the server's answer, so the test waits for it.
        Wait.until(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        // The phone 13800000001 logs in as user 1001, whose id and token the screen saves to
        // "DSregister".
        assertEquals(1001, SPUtils.get(app, "DSregister", "DSuserid", 0));
        assertEquals(UrlConstant.BASE_TOKEN, SPUtils.get(app, "DSregister", "DStoken", ""));
    }
}
