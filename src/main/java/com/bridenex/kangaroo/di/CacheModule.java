/*
 * Gives Dagger a CommonCache, built by RxCache from that interface's provider declarations.
 */
package com.bridenex.kangaroo.di;

import dagger.Module;
import dagger.Provides;

import io.rx_cache2.internal.RxCache;

@Module
public class CacheModule {

    @Provides
    CommonCache provideCommonCache(RxCache rxCache) {
        return rxCache.using(CommonCache.class);
    }
}
