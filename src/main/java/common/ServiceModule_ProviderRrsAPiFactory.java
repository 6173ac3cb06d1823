package common;

import com.bridenex.kangaroo.api.RrsEncryptApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

/** Dagger-style factory for ServiceModule_ProviderRrsAPi: written by hand, as no annotation processor runs. */
public final class ServiceModule_ProviderRrsAPiFactory {

    private ServiceModule_ProviderRrsAPiFactory() {
    }

    public static Factory<RrsEncryptApi> create(ServiceModule module, Provider<Retrofit> retrofit) {
        return () -> module.providerRrsAPi(retrofit.get());
    }
}
