/*
 * Supplies the SetUpContract.View it was built with; the provider returns the stored field, so no
 * new view is made.
 */
package com.bridenex.kangaroo.mine.ui.module;

import com.bridenex.kangaroo.mine.ui.contract.SetUpContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SetUpModule {
    private final SetUpContract.View view;

    public SetUpModule(SetUpContract.View view) {
        this.view = view;
    }

    @Provides
    public SetUpContract.View provideSetUpView() {
        return view;
    }
}
