package common;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;

/** Dagger-style factory for RrsClientModule_ProvideNoEncryptRetrofit: written by hand, as no annotation processor runs. */
public final class RrsClientModule_ProvideNoEncryptRetrofitFactory {

    private RrsClientModule_ProvideNoEncryptRetrofitFactory() {
    }

    public static Factory<Retrofit> create(RrsClientModule module, Provider<OkHttpClient> client) {
        return () -> module.provideNoEncryptRetrofit(client.get());
    }
}
