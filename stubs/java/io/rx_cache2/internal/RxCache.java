// Stand-in for RxCache 2 (com.github.VictorAlbertos.RxCache, not served by any registry): keeps
// the cache directory and builds the providers interface the app asks for. The app's providers
// interface (CommonCache) declares no providers, so a call on one is refused.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Proxy;

public final class RxCache {

    private final File mCacheDirectory;

    private RxCache(File cacheDirectory) {
        this.mCacheDirectory = cacheDirectory;
    }

    public <T> T using(Class<T> providers) {
        return providers.cast(Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "toString":
                            return providers.getSimpleName() + " in " + mCacheDirectory;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException(method.getName() + " is no provider");
                    }
                }));
    }

    public static final class Builder {
        public RxCache persistence(File cacheDirectory) {
            cacheDirectory.mkdirs();
            return new RxCache(cacheDirectory);
        }
    }
}
