/*
 * Built through builder with a HomeActivityModule and the AppComponent. Its presenter provider
 * builds one HomeActivityPresenter from the module's view plus the ServiceManager, error handler
 * and Application of the AppComponent. inject gives HomeActivityActivity_MembersInjector that
 * provider, the AppComponent's appManager as a method reference, and a provider of new
 * EquipmentUtils.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.mvp.ui.activity.HomeActivityActivity;
import com.bridenex.kangaroo.mvp.ui.activity.HomeActivityActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.HomeActivityModule;
import com.bridenex.kangaroo.mvp.ui.presenter.HomeActivityPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import common.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for HomeActivityActivity: written by hand, as no annotation processor runs. */
public final class DaggerHomeActivityComponent {
    private final Provider<HomeActivityPresenter> homeActivityPresenterProvider;
    /**
     * Kept as a field because inject still needs it for the appManager reference after the
     * constructor has ended.
     */
    private final AppComponent appComponent;

    private DaggerHomeActivityComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        HomeActivityModule module = builder.homeActivityModule;
        this.appComponent = appComponent;
        // The lambda runs at the first get only; later gets return the presenter that DoubleCheck
        // stored.
        this.homeActivityPresenterProvider = DoubleCheck.provider(() -> new HomeActivityPresenter(
                module.provideHomeActivityView(), appComponent.serviceManager(), appComponent.rxErrorHandler(),
                appComponent.Application()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(HomeActivityActivity activity) {
        // appComponent::appManager calls the AppComponent at each injection, while
        // EquipmentUtils::new makes a new object each time.
        HomeActivityActivity_MembersInjector.create(homeActivityPresenterProvider, appComponent::appManager, EquipmentUtils::new)
                .injectMembers(activity);
    }

    public static final class Builder {
        private HomeActivityModule homeActivityModule;
        private AppComponent appComponent;

        public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
            this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerHomeActivityComponent build() {
            // Both parts are required; the setters already reject null, so these checks catch a
            // setter that was never called.
            if (homeActivityModule == null) {
                throw new IllegalStateException(HomeActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHomeActivityComponent(this);
        }
    }
}
