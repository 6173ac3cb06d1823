/*
 * Robolectric tests that drive the launcher screen against the stub server. They cover four paths:
 * the first run through the guide and the refusal when permissions are denied, later runs that go
 * to login or home depending on a stored token, the splash page's link and skip button, and a
 * splash request that fails or returns nothing. Each test sets permissions on the shadow
 * application and writes the "DSregister" and "DSother" preferences before it builds the activity.
 * It then calls Started.next, which runs the main looper until the expected screen is started.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.service.ResDownloadIntentService;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.utils.UserIdUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The four permissions the launcher asks for; tests grant or deny them all together.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        // BASE_TOKEN is static and survives between tests, so it is cleared here; the token
        // asserted later must then come from this run's launch.
        UrlConstant.BASE_TOKEN = "";
    }

    @Test
    public void firstRunGuidesOnceStorageIsAllowed() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The guide is built from the intent the launcher actually started, so it receives the
        // same extras.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, Started.next(GuideActivity.class)).setup().get();
        guide.findViewById(R.id.tv_experience).performClick();
        Started.next(LoginActivity.class);
        assertTrue(guide.isFinishing());
        // Tapping the experience button clears the first-run flag, so the next launch skips the
        // guide.
        assertFalse((Boolean) SPUtils.get(app, "DSregister", "isFristDownLoad", true));
        // no tab skin fetched yet: it is fetched now
        assertEquals(ResDownloadIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The flag is set back to true and permissions are denied, so the next launch takes the
        // refusal path rather than the guide.
        SPUtils.put(app, "DSregister", "isFristDownLoad", true);
        shadowOf(app).denyPermissions(PERMISSIONS);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals("授权权限才能使用哦", ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.isFinishing());
        // The default passed here is false, so reading true proves the denied launch left the flag
        // stored as true.
        assertTrue((Boolean) SPUtils.get(app, "DSregister", "isFristDownLoad", false));
    }

    @Test
    public void laterRunsGoHomeWithAStoredTokenElseToLogin() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPUtils.put(app, "DSregister", "isFristDownLoad", false);
        // a skin fetched now, valid 2 days, downloaded last time (state 1)
        SharedPreferences skin = app.getSharedPreferences("DSother", Context.MODE_PRIVATE);
        // The skin entries are version 3, a validity of 2, a fetch time of now and state 1.
        skin.edit().putInt("DStabskinVersion2", 3).putInt("DSgetTabskinTime2", 2)
                .putLong("DSgetTabskinNowTime2", System.currentTimeMillis()).putInt("DSskinState2", 1).commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Started.next(LoginActivity.class);
        // The launcher moves the skin state from 1 to 2, and because the skin is still fresh it
        // starts no download service.
        assertEquals(2, skin.getInt("DSskinState2", 0));
        assertNull(shadowOf(app).getNextStartedService());

        SPUtils.put(app, "DSregister", "DStoken", "token-1001");
        // The user id is stored as an int, while getFp later returns it as the string "1001".
        SPUtils.put(app, "DSregister", "DSuserid", 1001);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Started.next(HomeActivityActivity.class);
        assertEquals("token-1001", UrlConstant.BASE_TOKEN);
        assertEquals("1001", new UserIdUtils.Builder().init(app).get().getFp());
    }

    @Test
    public void splashShowsItsLinkAndSkipJumps() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPUtils.put(app, "DSregister", "isFristDownLoad", false);
        SPUtils.put(app, "DSregister", "DStoken", "token-1001");

        LauncherActivity launcher = showSplash();
        // After the first idle second the skip button shows a countdown of 3.
        assertEquals("跳过 3", ((TextView) launcher.findViewById(R.id.tv_splash_jump)).getText().toString());
        launcher.findViewById(R.id.iv_splash).performClick();
        // the page over home
        Intent page = Started.next(WebviewActivity.class);
        Started.next(HomeActivityActivity.class);
        // "laodUrl" is the extra key exactly as the app spells it.
        assertEquals("https://m.bridenex.com/activity/newcomer", page.getStringExtra("laodUrl"));
        assertEquals("新人福利", page.getStringExtra("title"));

        // A fresh launcher is built so the skip button is tested on its own countdown.
        launcher = showSplash();
        launcher.findViewById(R.id.tv_splash_jump).performClick();
        Started.next(HomeActivityActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusedOrEmptySplashGoesStraightOn() throws Exception {
        shadowOf(app).grantPermissions(PERMISSIONS);
        SPUtils.put(app, "DSregister", "isFristDownLoad", false);
        SPUtils.put(app, "DSregister", "DStoken", "token-1001");
        JsonObject empty = new JsonObject();
        empty.addProperty("start_refresh", "1");
        empty.add("data", new JsonArray());
        AtomicInteger asked = new AtomicInteger();
        // The first request gets a server failure and every later one gets the empty answer, so
        // loop pass 1 covers the failure and pass 2 covers start_refresh "1" with an empty data
        // array.
        StubServer.shared().route("launcher/getSplashImg", call -> asked.incrementAndGet() == 1 ? StubServer.fail("0", "暂无") : empty);
        for (int answer = 1; answer <= 2; answer++) {
            // The lambda needs an effectively final copy of the loop counter.
            int n = answer;
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // This waits until this launch's request has reached the server, so the checks below
            // see its answer and not the previous launch's.
            Wait.until(() -> asked.get() == n);
            Wait.settle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // With no splash shown, tapping the image area changes nothing; home still starts and
            // the splash layout stays hidden.
            launcher.findViewById(R.id.iv_splash).performClick();
            Started.next(HomeActivityActivity.class);
            assertEquals(View.GONE, launcher.findViewById(R.id.ll_splash_layout).getVisibility());
        }
    }

    /** Opens the launcher once its splash answer is in, and lets the first second pass. */
    private LauncherActivity showSplash() {
        // The log is cleared so that a line from an earlier launch cannot satisfy the wait below.
        ShadowLog.clear();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // the answer logs the address of the image it picked
        Wait.until(() -> ShadowLog.getLogsForTag("LauncherActivity").stream().anyMatch(log -> log.msg.contains("launcher/file")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.ll_splash_layout).getVisibility());
        return launcher;
    }
}
