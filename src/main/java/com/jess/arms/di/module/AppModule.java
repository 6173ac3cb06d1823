/*
 * Provides the Application passed in at construction, returned as the same object on every call,
 * and a Gson that is newly built each time it is provided.
 */
package com.jess.arms.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Application mApplication;

    public AppModule(Application application) {
        this.mApplication = application;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Provides
    Gson provideGson() {
        return new Gson();
    }
}
