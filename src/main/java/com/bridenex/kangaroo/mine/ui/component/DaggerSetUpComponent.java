/*
 * Builds and injects the settings screen: Builder gathers a module and an app component, and build
 * insists on both. The constructor stores the app component and a DoubleCheck provider that makes
 * one SetUpPresenter. inject passes SetUpActivity_MembersInjector that provider and
 * appComponent::appManager, and the injector sets the presenter first and then the app manager.
 */
package com.bridenex.kangaroo.mine.ui.component;

import com.bridenex.kangaroo.mine.ui.activity.SetUpActivity;
import com.bridenex.kangaroo.mine.ui.activity.SetUpActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.module.SetUpModule;
import com.bridenex.kangaroo.mine.ui.presenter.SetUpPresenter;

import common.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for SetUpActivity: written by hand, as no annotation processor runs. */
public final class DaggerSetUpComponent {
    private final Provider<SetUpPresenter> setUpPresenterProvider;
    private final AppComponent appComponent;

    private DaggerSetUpComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        SetUpModule module = builder.setUpModule;
        this.appComponent = appComponent;
        // Unlike the other components here, this presenter also takes the Application from the app
        // component; all four arguments are fetched lazily, on the first get.
        this.setUpPresenterProvider = DoubleCheck.provider(() -> new SetUpPresenter(
                module.provideSetUpView(), appComponent.serviceManager(), appComponent.rxErrorHandler(),
                appComponent.Application()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SetUpActivity activity) {
        // A new members injector is made on each inject call, but the presenter provider is
        // shared, so repeated injection reuses one presenter.
        SetUpActivity_MembersInjector.create(setUpPresenterProvider, appComponent::appManager).injectMembers(activity);
    }

    public static final class Builder {
        private SetUpModule setUpModule;
        private AppComponent appComponent;

        public Builder setUpModule(SetUpModule setUpModule) {
            this.setUpModule = Preconditions.checkNotNull(setUpModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerSetUpComponent build() {
            if (setUpModule == null) {
                throw new IllegalStateException(SetUpModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSetUpComponent(this);
        }
    }
}
