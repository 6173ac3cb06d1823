package common;

import com.bridenex.kangaroo.api.RrsNoEncryptApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

/** Dagger-style factory for ServiceModule_ProviderNoRrsAPi: written by hand, as no annotation processor runs. */
public final class ServiceModule_ProviderNoRrsAPiFactory {

    private ServiceModule_ProviderNoRrsAPiFactory() {
    }

    public static Factory<RrsNoEncryptApi> create(ServiceModule module, Provider<Retrofit> retrofit) {
        return () -> module.providerNoRrsAPi(retrofit.get());
    }
}
