/*
 * Runs as a started service. onStartCommand takes the link, sets the flag, fetches the body
 * through CommonService.downloadVersion on an IO thread and writes it to a file, then returns to
 * the main thread to report. Success and failure both go through finishDownload, which clears the
 * flag, shows a toast and stops the service. onDestroy disposes a running download and clears the
 * flag again so that it cannot stay set.
 */
package com.bridenex.kangaroo.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.bridenex.kangaroo.han.utils.utils.DataRelayUtil;
import com.bridenex.kangaroo.utils.SPUtils;
import com.jess.arms.utils.UiUtils;

import common.WEApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Downloads the .apk of the "url" extra (a link in a notice) into the external cache and opens the
 * system installer for it; DSregister/DSDownling is true while it downloads.
 */
public class WebviewDownLoadService extends Service {

    /**
     * Becomes non-null once a download has started; any start request that arrives while it is set
     * is ignored.
     */
    private Disposable download;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || download != null) {
            return START_NOT_STICKY;
        }
        SPUtils.put(this, "DSregister", "DSDownling", true);
        // For a link ending in /files/app.apk, the file is <external
        // cache>/DSNumber/DSdownload/app.apk.
        File file = new File(getExternalCacheDir() + File.separator + "DSNumber" + File.separator + "DSdownload",
                Uri.parse(url).getLastPathSegment());
        // writeFile runs inside map, so it runs on the IO thread chosen by subscribeOn; only the
        // toast and the installer launch run on the main thread.
        download = ((WEApplication) getApplication()).getAppComponent().serviceManager().getCommonService()
                .downloadVersion(url)
                .subscribeOn(Schedulers.io())
                .map(body -> DataRelayUtil.writeFile(body, file))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    finishDownload("下载完成");
                    // The authority must match the FileProvider declared for the app. The read
                    // grant lets the installer open the content URI, and NEW_TASK is required to
                    // start an activity from a service.
                    Intent install = new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(FileProvider.getUriForFile(this, "com.bridenex.kangaroo.fileprovider", file),
                                    "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(install);
                }, error -> finishDownload("下载失败"));
        return START_NOT_STICKY;
    }

    private void finishDownload(String message) {
        SPUtils.put(this, "DSregister", "DSDownling", false);
        UiUtils.makeText(message);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (download != null) {
            download.dispose();
            SPUtils.put(this, "DSregister", "DSDownling", false);
        }
        super.onDestroy();
    }
}
