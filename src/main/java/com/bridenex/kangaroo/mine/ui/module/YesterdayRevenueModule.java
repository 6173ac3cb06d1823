/*
 * Dagger module wrapping one YesterdayRevenueContract.View: the constructor stores it and the
 * provider returns that stored instance for every injection of the view type.
 */
package com.bridenex.kangaroo.mine.ui.module;

import com.bridenex.kangaroo.mine.ui.contract.YesterdayRevenueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class YesterdayRevenueModule {
    private final YesterdayRevenueContract.View view;

    public YesterdayRevenueModule(YesterdayRevenueContract.View view) {
        this.view = view;
    }

    @Provides
    public YesterdayRevenueContract.View provideYesterdayRevenueView() {
        return view;
    }
}
