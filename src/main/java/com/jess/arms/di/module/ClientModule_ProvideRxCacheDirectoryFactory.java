package com.jess.arms.di.module;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for ClientModule_ProvideRxCacheDirectory: written by hand, as no annotation processor runs. */
public final class ClientModule_ProvideRxCacheDirectoryFactory {

    private ClientModule_ProvideRxCacheDirectoryFactory() {
    }

    public static Factory<File> create(ClientModule module, Provider<File> cacheDir) {
        return () -> module.provideRxCacheDirectory(cacheDir.get());
    }
}
