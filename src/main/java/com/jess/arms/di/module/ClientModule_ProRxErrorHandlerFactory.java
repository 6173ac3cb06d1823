/*
 * Wraps ClientModule.proRxErrorHandler as a Factory. Each get() pulls the Application and the
 * listener from their providers and builds a new RxErrorHandler from them.
 */
package com.jess.arms.di.module;

import android.app.Application;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

import dagger.internal.Factory;

/** Dagger-style factory for ClientModule_ProRxErrorHandler: written by hand, as no annotation processor runs. */
public final class ClientModule_ProRxErrorHandlerFactory {

    private ClientModule_ProRxErrorHandlerFactory() {
    }

    public static Factory<RxErrorHandler> create(ClientModule module, Provider<Application> application, Provider<ResponseErroListener> listener) {
        // The providers are read only when get() runs, not when create() does.
        return () -> module.proRxErrorHandler(application.get(), listener.get());
    }
}
