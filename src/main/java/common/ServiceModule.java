/*
 * Each provide asks Retrofit.create for a proxy of one service interface, taking the Retrofit
 * whose @Named qualifier picks its request chain. Changing a qualifier here moves that service to
 * the other interceptor. No scoping is shown, so each injection gets a new proxy.
 */
package common;

import com.bridenex.kangaroo.api.RrsEncryptApi;
import com.bridenex.kangaroo.api.RrsNoEncryptApi;
import com.bridenex.kangaroo.mvp.service.CommonService;
import com.bridenex.kangaroo.mvp.service.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class ServiceModule {

    @Provides
    CommonService provideCommonService(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(CommonService.class);
    }

    @Provides
    UserService provideUserService(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    @Provides
    RrsEncryptApi providerRrsAPi(@Named("Encrypt") Retrofit retrofit) {
        return retrofit.create(RrsEncryptApi.class);
    }

    @Provides
    RrsNoEncryptApi providerNoRrsAPi(@Named("NoEncrypt") Retrofit retrofit) {
        return retrofit.create(RrsNoEncryptApi.class);
    }
}
