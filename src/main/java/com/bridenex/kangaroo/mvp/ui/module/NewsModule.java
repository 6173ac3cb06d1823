/*
 * Holds the news screen's view so DaggerNewsComponent can build the NewsPresenter with it.
 */
package com.bridenex.kangaroo.mvp.ui.module;

import com.bridenex.kangaroo.mvp.ui.contract.NewsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class NewsModule {
    private final NewsContract.View view;

    public NewsModule(NewsContract.View view) {
        this.view = view;
    }

    /**
     * Same instance on each call.
     */
    @Provides
    public NewsContract.View provideNewsView() {
        return view;
    }
}
