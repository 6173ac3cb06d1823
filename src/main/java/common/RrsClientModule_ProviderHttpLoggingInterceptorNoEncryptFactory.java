package common;

import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptorNoEncrypt;

import dagger.internal.Factory;

/** Dagger-style factory for RrsClientModule_ProviderHttpLoggingInterceptorNoEncrypt: written by hand, as no annotation processor runs. */
public final class RrsClientModule_ProviderHttpLoggingInterceptorNoEncryptFactory {

    private RrsClientModule_ProviderHttpLoggingInterceptorNoEncryptFactory() {
    }

    public static Factory<HttpLoggingInterceptorNoEncrypt> create(RrsClientModule module) {
        return module::providerHttpLoggingInterceptorNoEncrypt;
    }
}
