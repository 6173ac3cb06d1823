package com.jess.arms.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;

/** Dagger-style factory for AppModule_ProvideGson: written by hand, as no annotation processor runs. */
public final class AppModule_ProvideGsonFactory {

    private AppModule_ProvideGsonFactory() {
    }

    public static Factory<Gson> create(AppModule module) {
        return module::provideGson;
    }
}
