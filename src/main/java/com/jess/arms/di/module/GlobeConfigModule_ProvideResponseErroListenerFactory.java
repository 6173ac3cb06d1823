package com.jess.arms.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

import dagger.internal.Factory;

/** Dagger-style factory for GlobeConfigModule_ProvideResponseErroListener: written by hand, as no annotation processor runs. */
public final class GlobeConfigModule_ProvideResponseErroListenerFactory {

    private GlobeConfigModule_ProvideResponseErroListenerFactory() {
    }

    public static Factory<ResponseErroListener> create(GlobeConfigModule module) {
        return module::provideResponseErroListener;
    }
}
