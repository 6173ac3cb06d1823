/*
 * Wraps four injected providers and hands out each service through its own getter. Every getter
 * call goes to its provider, so whether callers share one instance depends on how that provider
 * was built.
 */
package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.api.RrsEncryptApi;
import com.bridenex.kangaroo.api.RrsNoEncryptApi;

import javax.inject.Provider;

/** Hands out the app's four Retrofit services; each is built when first asked for. */
public class ServiceManager {

    private final Provider<CommonService> mCommonService;
    private final Provider<UserService> mUserService;
    private final Provider<RrsEncryptApi> mRrsEncryptApi;
    private final Provider<RrsNoEncryptApi> mRrsNoEncryptApi;

    /**
     * Stores the providers without calling them, so no service is created while ServiceManager
     * itself is being built.
     */
    public ServiceManager(Provider<CommonService> commonService, Provider<UserService> userService,
                          Provider<RrsEncryptApi> rrsEncryptApi, Provider<RrsNoEncryptApi> rrsNoEncryptApi) {
        this.mCommonService = commonService;
        this.mUserService = userService;
        this.mRrsEncryptApi = rrsEncryptApi;
        this.mRrsNoEncryptApi = rrsNoEncryptApi;
    }

    public CommonService getCommonService() {
        return mCommonService.get();
    }

    public UserService getUserService() {
        return mUserService.get();
    }

    public RrsEncryptApi getRrsEncryptApi() {
        return mRrsEncryptApi.get();
    }

    public RrsNoEncryptApi getRrsNoEncryptApi() {
        return mRrsNoEncryptApi.get();
    }
}
