/*
 * Supplies the failure listener that the app passes in at construction, returned unchanged on
 * every call. It also supplies the cache directory, read from the Application's getCacheDir() each
 * time it is provided.
 */
package com.jess.arms.di.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

/** The app's own settings for the framework: its answer to failed requests. */
@Module
public class GlobeConfigModule {

    private final ResponseErroListener mErroListener;

    public GlobeConfigModule(ResponseErroListener erroListener) {
        this.mErroListener = erroListener;
    }

    @Provides
    File provideCacheFile(Application application) {
        return application.getCacheDir();
    }

    @Provides
    ResponseErroListener provideResponseErroListener() {
        return mErroListener;
    }
}
