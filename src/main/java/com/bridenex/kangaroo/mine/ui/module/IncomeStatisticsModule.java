/*
 * Built with the screen's view, it hands that one instance to every request for
 * IncomeStatisticsContract.View in the graph it belongs to.
 */
package com.bridenex.kangaroo.mine.ui.module;

import com.bridenex.kangaroo.mine.ui.contract.IncomeStatisticsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class IncomeStatisticsModule {
    private final IncomeStatisticsContract.View view;

    public IncomeStatisticsModule(IncomeStatisticsContract.View view) {
        this.view = view;
    }

    @Provides
    public IncomeStatisticsContract.View provideIncomeStatisticsView() {
        return view;
    }
}
