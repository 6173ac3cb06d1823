package com.jess.arms.di.module;

import com.jess.arms.base.AppManager;

import dagger.internal.Factory;

/** Dagger-style factory for ClientModule_ProvideAppManager: written by hand, as no annotation processor runs. */
public final class ClientModule_ProvideAppManagerFactory {

    private ClientModule_ProvideAppManagerFactory() {
    }

    public static Factory<AppManager> create(ClientModule module) {
        return module::provideAppManager;
    }
}
