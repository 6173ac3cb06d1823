/*
 * Holds the AppManager given at construction and hands it back unchanged on each call. It builds
 * the RxErrorHandler from the Application and the failure listener, and derives RxCache's folder
 * and cache from a cache directory. Those three are built anew each time they are provided.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.jess.arms.base.AppManager;

import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

@Module
public class ClientModule {

    private final AppManager mAppManager;

    public ClientModule(AppManager appManager) {
        this.mAppManager = appManager;
    }

    @Provides
    AppManager provideAppManager() {
        return mAppManager;
    }

    @Provides
    RxErrorHandler proRxErrorHandler(Application application, ResponseErroListener listener) {
        return new RxErrorHandler(application, listener);
    }

    /** RxCache keeps its files in a folder of its own under the app's cache folder. */
    @Provides
    File provideRxCacheDirectory(File cacheDir) {
        // For a cacheDir of /data/cache this yields /data/cache/RxCache; the folder is only named
        // here, not created.
        return new File(cacheDir, "RxCache");
    }

    @Provides
    RxCache provideRxCache(File cacheDirectory) {
        return new RxCache.Builder().persistence(cacheDirectory);
    }
}
