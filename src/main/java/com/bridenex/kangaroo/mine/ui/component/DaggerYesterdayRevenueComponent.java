/*
 * Builds and injects the day's revenue screen: Builder gathers a module and an app component, and
 * build insists on both. The constructor wraps presenter creation in a DoubleCheck provider.
 * inject skips a members injector and sets the presenter through BaseActivity_MembersInjector
 * directly, which is when the presenter is first created.
 */
package com.bridenex.kangaroo.mine.ui.component;

import com.bridenex.kangaroo.mine.ui.activity.YesterdayRevenueActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.module.YesterdayRevenueModule;
import com.bridenex.kangaroo.mine.ui.presenter.YesterdayRevenuePresenter;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for YesterdayRevenueActivity: written by hand, as no annotation processor runs. */
public final class DaggerYesterdayRevenueComponent {
    private final Provider<YesterdayRevenuePresenter> yesterdayRevenuePresenterProvider;

    private DaggerYesterdayRevenueComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        YesterdayRevenueModule module = builder.yesterdayRevenueModule;
        // Because DoubleCheck memoizes, provideYesterdayRevenueView and the app component's
        // service manager and error handler are called once, on the first inject, and later
        // injections get the same presenter.
        this.yesterdayRevenuePresenterProvider = DoubleCheck.provider(() -> new YesterdayRevenuePresenter(
                module.provideYesterdayRevenueView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(YesterdayRevenueActivity activity) {
        // the screen has no injected fields of its own, so only the presenter is set
        BaseActivity_MembersInjector.injectMPresenter(activity, yesterdayRevenuePresenterProvider.get());
    }

    public static final class Builder {
        private YesterdayRevenueModule yesterdayRevenueModule;
        private AppComponent appComponent;

        public Builder yesterdayRevenueModule(YesterdayRevenueModule yesterdayRevenueModule) {
            // Rejects null right away with NullPointerException; calling it again replaces the
            // earlier module.
            this.yesterdayRevenueModule = Preconditions.checkNotNull(yesterdayRevenueModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerYesterdayRevenueComponent build() {
            // Checked in this order, so when both are missing the exception names the module.
            if (yesterdayRevenueModule == null) {
                throw new IllegalStateException(YesterdayRevenueModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerYesterdayRevenueComponent(this);
        }
    }
}
