/*
 * Dagger module that holds the home screen's view, given at construction, and supplies it to the
 * presenter.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.HomeActivityContract;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeActivityModule {
    private final HomeActivityContract.View view;

    public HomeActivityModule(HomeActivityContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance on every call.
     */
    @Provides
    public HomeActivityContract.View provideHomeActivityView() {
        return view;
    }
}
