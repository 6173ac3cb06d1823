/*
 * Runs the resource download service once against the stub server and checks what it leaves
 * behind. The skin version, refresh interval, fetch time and state in the DSother preferences must
 * match the tabskin entry of the launcher.json seed. GetSkinRes must then load a tab icon from the
 * downloaded file in the skin directory.
 */
package com.bridenex.kangaroo.han.utils.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bridenex.kangaroo.han.utils.utils.GetSkinRes;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResDownloadIntentServiceTest {

    @Test
    public void fetchesTheServersSkinAndItsIconsShow() throws Exception {
        StubServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's handleIntent calls onHandleIntent on the test thread, so the work done
        // there has finished before the asserts.
        Robolectric.buildIntentService(ResDownloadIntentService.class, new Intent(app, ResDownloadIntentService.class))
                .create().handleIntent();

        JsonObject skin = StubServer.seed("launcher.json").getAsJsonObject("tabskin");
        SharedPreferences prefs = app.getSharedPreferences("DSother", Context.MODE_PRIVATE);
        assertEquals(skin.get("version").getAsInt(), prefs.getInt("DStabskinVersion2", 0));
        assertEquals(skin.get("update_days").getAsInt(), prefs.getInt("DSgetTabskinTime2", -1));
        // The fetch time must be within the last minute, so it was written by this run.
        assertTrue(System.currentTimeMillis() - prefs.getLong("DSgetTabskinNowTime2", 0) < 60_000);
        assertEquals(1, prefs.getInt("DSskinState2", 0));

        ImageView tab = new ImageView(app);
        GetSkinRes.setIcon(tab, "bottom_active/bottom_active_1");
        File icon = new File(GetSkinRes.getSkinDir(app), "bottom_active/bottom_active_1.png");
        // Robolectric records the path a bitmap was decoded from, proving the icon was read from
        // that file.
        assertEquals(icon.getPath(), shadowOf(((BitmapDrawable) tab.getDrawable()).getBitmap()).getCreatedFromPath());
    }
}
