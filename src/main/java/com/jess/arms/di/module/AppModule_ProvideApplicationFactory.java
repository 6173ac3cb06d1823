package com.jess.arms.di.module;

import android.app.Application;

import dagger.internal.Factory;

/** Dagger-style factory for AppModule_ProvideApplication: written by hand, as no annotation processor runs. */
public final class AppModule_ProvideApplicationFactory {

    private AppModule_ProvideApplicationFactory() {
    }

    public static Factory<Application> create(AppModule module) {
        return module::provideApplication;
    }
}
