/*
 * Runs on the IntentService worker thread, where the blocking OkHttp calls belong. It fetches the
 * skin description, then unpack downloads and extracts the zip, and the prefs are committed only
 * after both finish. An IOException on the way is logged and leaves the prefs untouched.
 */
package com.bridenex.kangaroo.han.utils.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.GetSkinRes;
import com.bridenex.kangaroo.han.utils.utils.OKHttpUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.MyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Response;

/**
 * Fetches the current tab skin: asks the server for it (version, update interval in days, file),
 * unpacks the file's icons into GetSkinRes.getSkinDir, and records it in the "DSother" prefs with
 * state 1, which the launcher moves to 2 on the next start.
 */
public class ResDownloadIntentService extends IntentService {

    public ResDownloadIntentService() {
        super("ResDownloadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try (Response answer = OKHttpUtils.getInstance().getDataSync(UrlConstant.BASE_URL + "launcher/getTabSkin")) {
            // string() reads the whole body into memory at once and may be called only once per
            // response.
            BaseResultData result = GsonSingleton.getInstance().fromJson(answer.body().string(), BaseResultData.class);
            if (!UrlConstant.CODE_SUCCESS.equals(result.getCode())) {
                return;
            }
            // data is a plain Object, which Gson fills as a map with numbers as doubles; turning
            // it back into a tree lets getAsInt read them, e.g. version 3 arrives as 3.0 and
            // getAsInt gives 3.
            JsonObject skin = GsonSingleton.getInstance().toJsonTree(result.getData()).getAsJsonObject();
            unpack(skin.get("file_url").getAsString(), GetSkinRes.getSkinDir(this));
            // commit writes synchronously, so the values are on disk before the service stops; the
            // time is the device's clock in milliseconds.
            getSharedPreferences("DSother", Context.MODE_PRIVATE).edit()
                    .putInt("DStabskinVersion2", skin.get("version").getAsInt())
                    .putInt("DSgetTabskinTime2", skin.get("update_time").getAsInt())
                    .putLong("DSgetTabskinNowTime2", System.currentTimeMillis())
                    .putInt("DSskinState2", 1)
                    .commit();
        } catch (IOException e) {
            MyLog.e("ResDownloadIntentService", "tab skin not fetched: " + e);
        }
    }

    /** Downloads the zip and writes each icon under the folder by its path in the zip. */
    private void unpack(String url, File dir) throws IOException {
        try (Response file = OKHttpUtils.getInstance().getDataSync(url);
             ZipInputStream zip = new ZipInputStream(file.body().byteStream())) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Directory entries need no file, and a name containing ".." is skipped so no
                // write lands outside dir.
                if (entry.isDirectory() || entry.getName().contains("..")) {
                    continue;
                }
                File icon = new File(dir, entry.getName());
                // Creates folders for nested names such as bottom_active/bottom_active_1.png.
                icon.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(icon)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
