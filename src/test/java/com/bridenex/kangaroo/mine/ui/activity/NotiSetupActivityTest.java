/*
 * Checks the notification settings screen against the stub server's user record. On open, the
 * switch icons show the server's state. Tapping the props switch flips its icon at once, saves it
 * in DSpushset and sends push_set with voice still on. A WeChat switch reaches the server without
 * touching preferences. A reopened screen shows both switches on.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotiSetupActivityTest {

    private static int icon(Activity activity, int id) {
        // getCreatedFromResId yields the drawable's resource id, so icons compare against R.mipmap
        // ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toggledSwitchReachesTheServerAndThePrefsAndStaysOnReopen() throws Exception {
        StubServer server = StubServer.shared();
        UrlConstant.BASE_TOKEN = "token-1001";
        // The test polls this record to see the screen's requests change it.
        JsonObject user = server.users.get("13800000001");
        NotiSetupActivity activity = Robolectric.buildActivity(NotiSetupActivity.class).setup().get();
        Wait.until(() -> icon(activity, R.id.iv_click_voice) == R.mipmap.switch_open);
        assertEquals(R.mipmap.switch_clo, icon(activity, R.id.iv_clock_prop));

        activity.findViewById(R.id.iv_clock_prop).performClick();
        // Checked without waiting, so the icon flips before any server answer.
        assertEquals(R.mipmap.switch_open, icon(activity, R.id.iv_clock_prop));
        assertTrue((Boolean) SPUtils.get(activity, "DSpushset", "isPropOpen", false));
        Wait.until(() -> user.has("push_set") && user.getAsJsonObject("push_set").get("props_remind").getAsInt() == 1);
        assertEquals(1, user.getAsJsonObject("push_set").get("voice").getAsInt());

        // the WeChat switches go to the server only
        activity.findViewById(R.id.iv_wx_clock_order).performClick();
        Wait.until(() -> user.getAsJsonObject("push_set").get("wx_new_order").getAsInt() == 1);
        // isPropOpen is the only key in DSpushset, so the WeChat switch wrote nothing there.
        assertEquals("[isPropOpen]", activity.getSharedPreferences("DSpushset", Context.MODE_PRIVATE).getAll().keySet().toString());

        NotiSetupActivity reopened = Robolectric.buildActivity(NotiSetupActivity.class).setup().get();
        // The WeChat switch never reached preferences, so showing it on again means the reopened
        // screen read it from the server.
        Wait.until(() -> icon(reopened, R.id.iv_clock_prop) == R.mipmap.switch_open);
        assertEquals(R.mipmap.switch_open, icon(reopened, R.id.iv_wx_clock_order));
    }
}
