package common;

import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptor;

import dagger.internal.Factory;

/** Dagger-style factory for RrsClientModule_ProviderHttpLoggingInterceptor: written by hand, as no annotation processor runs. */
public final class RrsClientModule_ProviderHttpLoggingInterceptorFactory {

    private RrsClientModule_ProviderHttpLoggingInterceptorFactory() {
    }

    public static Factory<HttpLoggingInterceptor> create(RrsClientModule module) {
        return module::providerHttpLoggingInterceptor;
    }
}
