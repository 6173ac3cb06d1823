package com.jess.arms.di.module;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for ClientModule_ProvideRxCache: written by hand, as no annotation processor runs. */
public final class ClientModule_ProvideRxCacheFactory {

    private ClientModule_ProvideRxCacheFactory() {
    }

    public static Factory<RxCache> create(ClientModule module, Provider<File> cacheDirectory) {
        return () -> module.provideRxCache(cacheDirectory.get());
    }
}
