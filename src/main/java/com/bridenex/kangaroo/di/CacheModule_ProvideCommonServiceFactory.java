package com.bridenex.kangaroo.di;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for CacheModule_ProvideCommonService: written by hand, as no annotation processor runs. */
public final class CacheModule_ProvideCommonServiceFactory {

    private CacheModule_ProvideCommonServiceFactory() {
    }

    public static Factory<CommonCache> create(CacheModule module, Provider<RxCache> rxCache) {
        return () -> module.provideCommonService(rxCache.get());
    }
}
