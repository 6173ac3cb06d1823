package com.jess.arms.di.module;

import android.app.Application;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for GlobeConfigModule_ProvideCacheFile: written by hand, as no annotation processor runs. */
public final class GlobeConfigModule_ProvideCacheFileFactory {

    private GlobeConfigModule_ProvideCacheFileFactory() {
    }

    public static Factory<File> create(GlobeConfigModule module, Provider<Application> application) {
        return () -> module.provideCacheFile(application.get());
    }
}
