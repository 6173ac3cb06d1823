/*
 * Dagger module that keeps the view given to its constructor and supplies that same instance to
 * every injection of AccountTotalRevenueContract.View.
 */
package com.bridenex.kangaroo.mine.ui.module;

import com.bridenex.kangaroo.mine.ui.contract.AccountTotalRevenueContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountTotalRevenueModule {
    private final AccountTotalRevenueContract.View view;

    public AccountTotalRevenueModule(AccountTotalRevenueContract.View view) {
        this.view = view;
    }

    @Provides
    public AccountTotalRevenueContract.View provideAccountTotalRevenueView() {
        return view;
    }
}
