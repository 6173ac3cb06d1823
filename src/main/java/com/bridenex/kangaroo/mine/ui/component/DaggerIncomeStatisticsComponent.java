/*
 * Builds and injects the income statistics screen: Builder collects a module and an app component,
 * and build rejects a missing one. The constructor keeps the app component and a DoubleCheck
 * provider that creates the presenter once, at its first get. inject hands the members injector
 * that provider plus appComponent::appManager, so the activity receives both a presenter and the
 * app manager.
 */
package com.bridenex.kangaroo.mine.ui.component;

import com.bridenex.kangaroo.mine.ui.activity.IncomeStatisticsActivity;
import com.bridenex.kangaroo.mine.ui.activity.IncomeStatisticsActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.module.IncomeStatisticsModule;
import com.bridenex.kangaroo.mine.ui.presenter.IncomeStatisticsPresenter;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for IncomeStatisticsActivity: written by hand, as no annotation processor runs. */
public final class DaggerIncomeStatisticsComponent {
    private final Provider<IncomeStatisticsPresenter> incomeStatisticsPresenterProvider;
    /**
     * Kept as a field, unlike in the components that inject only a presenter, because inject needs
     * it for the app manager reference.
     */
    private final AppComponent appComponent;

    private DaggerIncomeStatisticsComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        IncomeStatisticsModule module = builder.incomeStatisticsModule;
        this.appComponent = appComponent;
        this.incomeStatisticsPresenterProvider = DoubleCheck.provider(() -> new IncomeStatisticsPresenter(
                module.provideIncomeStatisticsView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(IncomeStatisticsActivity activity) {
        // The method reference is a provider that calls appComponent.appManager on every get, with
        // no caching of its own, while the presenter provider returns the same instance each time.
        IncomeStatisticsActivity_MembersInjector.create(incomeStatisticsPresenterProvider, appComponent::appManager).injectMembers(activity);
    }

    public static final class Builder {
        private IncomeStatisticsModule incomeStatisticsModule;
        private AppComponent appComponent;

        public Builder incomeStatisticsModule(IncomeStatisticsModule incomeStatisticsModule) {
            this.incomeStatisticsModule = Preconditions.checkNotNull(incomeStatisticsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerIncomeStatisticsComponent build() {
            // build throws IllegalStateException naming the missing class, for example when
            // appComponent was never set.
            if (incomeStatisticsModule == null) {
                throw new IllegalStateException(IncomeStatisticsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerIncomeStatisticsComponent(this);
        }
    }
}
