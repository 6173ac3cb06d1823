package common;

import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptorNoEncrypt;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

/** Dagger-style factory for RrsClientModule_ProvideNoEncryptClient: written by hand, as no annotation processor runs. */
public final class RrsClientModule_ProvideNoEncryptClientFactory {

    private RrsClientModule_ProvideNoEncryptClientFactory() {
    }

    public static Factory<OkHttpClient> create(RrsClientModule module, Provider<HttpLoggingInterceptorNoEncrypt> interceptor) {
        return () -> module.provideNoEncryptClient(interceptor.get());
    }
}
