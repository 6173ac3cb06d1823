/*
 * Dagger module that holds the game details screen's view, given at construction, and supplies it
 * to the presenter.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.GameDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class GameDetailsModule {
    private final GameDetailsContract.View view;

    public GameDetailsModule(GameDetailsContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same instance on every call.
     */
    @Provides
    public GameDetailsContract.View provideGameDetailsView() {
        return this.view;
    }
}
