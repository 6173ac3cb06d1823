package com.bridenex.kangaroo.di.service;

import com.bridenex.kangaroo.di.CommonCache;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for CacheManager: written by hand, as no annotation processor runs. */
public final class CacheManager_Factory {

    private CacheManager_Factory() {
    }

    public static Factory<CacheManager> create(Provider<CommonCache> commonCache) {
        return () -> new CacheManager(commonCache);
    }
}
