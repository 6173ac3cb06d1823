/*
 * Exposes only the static create, which returns a lambda Factory; each get on that Factory builds
 * a new ServiceManager around the same four providers.
 */
package com.bridenex.kangaroo.mvp.service;

import com.bridenex.kangaroo.api.RrsEncryptApi;
import com.bridenex.kangaroo.api.RrsNoEncryptApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/** Dagger-style factory for ServiceManager: written by hand, as no annotation processor runs. */
public final class ServiceManager_Factory {

    /**
     * The constructor is private, so the class only holds create.
     */
    private ServiceManager_Factory() {
    }

    public static Factory<ServiceManager> create(Provider<CommonService> commonService, Provider<UserService> userService, Provider<RrsEncryptApi> rrsEncryptApi, Provider<RrsNoEncryptApi> rrsNoEncryptApi) {
        return () -> new ServiceManager(commonService, userService, rrsEncryptApi, rrsNoEncryptApi);
    }
}
