package com.bridenex.kangaroo.di.service;

import com.bridenex.kangaroo.di.CommonCache;

import javax.inject.Provider;

/** Hands out the app's RxCache providers; built when first asked for. */
public class CacheManager {

    private final Provider<CommonCache> mCommonCache;

    public CacheManager(Provider<CommonCache> commonCache) {
        this.mCommonCache = commonCache;
    }

    public CommonCache getCommonCache() {
        return mCommonCache.get();
    }
}
