package common;

import com.bridenex.kangaroo.mvp.service.UserService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

/** Dagger-style factory for ServiceModule_ProvideUserService: written by hand, as no annotation processor runs. */
public final class ServiceModule_ProvideUserServiceFactory {

    private ServiceModule_ProvideUserServiceFactory() {
    }

    public static Factory<UserService> create(ServiceModule module, Provider<Retrofit> retrofit) {
        return () -> module.provideUserService(retrofit.get());
    }
}
