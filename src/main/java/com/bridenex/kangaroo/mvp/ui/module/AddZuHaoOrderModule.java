/*
 * Dagger module that holds the order screen's view, given at construction, and supplies it to the
 * presenter.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.AddZuHaoOrderContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddZuHaoOrderModule {
    private final AddZuHaoOrderContract.View view;

    public AddZuHaoOrderModule(AddZuHaoOrderContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance on every call.
     */
    @Provides
    public AddZuHaoOrderContract.View provideAddZuHaoOrderView() {
        return this.view;
    }
}
