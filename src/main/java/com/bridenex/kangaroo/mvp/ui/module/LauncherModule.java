/*
 * Dagger module that holds the launcher screen's view, given at construction, and supplies it to
 * the presenter.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.LauncherContract;

import dagger.Module;
import dagger.Provides;

@Module
public class LauncherModule {
    private final LauncherContract.View view;

    public LauncherModule(LauncherContract.View view) {
        this.view = view;
    }

    /**
     * Same instance on every call.
     */
    @Provides
    public LauncherContract.View provideLauncherView() {
        return this.view;
    }
}
