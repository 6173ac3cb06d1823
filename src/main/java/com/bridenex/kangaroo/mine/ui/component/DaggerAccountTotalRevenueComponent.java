/*
 * Builds and injects the presenter of the account total revenue screen: Builder collects a module
 * and an app component, and build refuses to go on without either. The constructor wraps presenter
 * creation in DoubleCheck, so the presenter is made once, on the first get. inject passes that
 * provider to the activity's members injector, and that call is what first creates the presenter.
 */
package com.bridenex.kangaroo.mine.ui.component;

import com.bridenex.kangaroo.mine.ui.activity.AccountTotalRevenueActivity;
import com.bridenex.kangaroo.mine.ui.activity.AccountTotalRevenueActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.module.AccountTotalRevenueModule;
import com.bridenex.kangaroo.mine.ui.presenter.AccountTotalRevenuePresenter;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for AccountTotalRevenueActivity: written by hand, as no annotation processor runs. */
public final class DaggerAccountTotalRevenueComponent {
    private final Provider<AccountTotalRevenuePresenter> accountTotalRevenuePresenterProvider;

    private DaggerAccountTotalRevenueComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        AccountTotalRevenueModule module = builder.accountTotalRevenueModule;
        // The lambda captures module and appComponent, so provideAccountTotalRevenueView,
        // serviceManager and rxErrorHandler run lazily at the first get, and a failure there
        // surfaces during inject, not build.
        this.accountTotalRevenuePresenterProvider = DoubleCheck.provider(() -> new AccountTotalRevenuePresenter(
                module.provideAccountTotalRevenueView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AccountTotalRevenueActivity activity) {
        AccountTotalRevenueActivity_MembersInjector.create(accountTotalRevenuePresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private AccountTotalRevenueModule accountTotalRevenueModule;
        private AppComponent appComponent;

        public Builder accountTotalRevenueModule(AccountTotalRevenueModule accountTotalRevenueModule) {
            // checkNotNull throws NullPointerException at once for a null argument, so build's
            // null checks catch only a setter that was never called.
            this.accountTotalRevenueModule = Preconditions.checkNotNull(accountTotalRevenueModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerAccountTotalRevenueComponent build() {
            // Both checks run before the constructor, which reads the fields without testing them.
            if (accountTotalRevenueModule == null) {
                throw new IllegalStateException(AccountTotalRevenueModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAccountTotalRevenueComponent(this);
        }
    }
}
