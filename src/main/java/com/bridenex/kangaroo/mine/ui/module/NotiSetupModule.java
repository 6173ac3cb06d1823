/*
 * Keeps the NotiSetupContract.View passed to the constructor and provides that same object each
 * time the graph asks for one.
 */
package com.bridenex.kangaroo.mine.ui.module;

import com.bridenex.kangaroo.mine.ui.contract.NotiSetupContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NotiSetupModule {
    private final NotiSetupContract.View view;

    public NotiSetupModule(NotiSetupContract.View view) {
        this.view = view;
    }

    @Provides
    public NotiSetupContract.View provideNotiSetupView() {
        return view;
    }
}
