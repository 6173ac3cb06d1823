package common;

import com.bridenex.kangaroo.mvp.service.CommonService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

/** Dagger-style factory for ServiceModule_ProvideCommonService: written by hand, as no annotation processor runs. */
public final class ServiceModule_ProvideCommonServiceFactory {

    private ServiceModule_ProvideCommonServiceFactory() {
    }

    public static Factory<CommonService> create(ServiceModule module, Provider<Retrofit> retrofit) {
        return () -> module.provideCommonService(retrofit.get());
    }
}
