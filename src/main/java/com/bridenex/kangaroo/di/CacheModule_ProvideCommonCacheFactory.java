package com.bridenex.kangaroo.di;

import io.rx_cache2.internal.RxCache;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for CacheModule_ProvideCommonCache: written by hand, as no annotation processor runs. */
public final class CacheModule_ProvideCommonCacheFactory {

    private CacheModule_ProvideCommonCacheFactory() {
    }

    public static Factory<CommonCache> create(CacheModule module, Provider<RxCache> rxCache) {
        return () -> module.provideCommonCache(rxCache.get());
    }
}
