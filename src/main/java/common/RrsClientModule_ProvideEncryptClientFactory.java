package common;

import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

/** Dagger-style factory for RrsClientModule_ProvideEncryptClient: written by hand, as no annotation processor runs. */
public final class RrsClientModule_ProvideEncryptClientFactory {

    private RrsClientModule_ProvideEncryptClientFactory() {
    }

    public static Factory<OkHttpClient> create(RrsClientModule module, Provider<HttpLoggingInterceptor> interceptor) {
        return () -> module.provideEncryptClient(interceptor.get());
    }
}
