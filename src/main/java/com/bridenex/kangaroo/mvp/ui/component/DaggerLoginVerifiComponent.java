/*
 * Builds the object graph for LoginVerifiActivity. The Builder takes a LoginVerifiModule and the
 * AppComponent, and the constructor derives a presenter provider from them. inject passes that
 * provider, with providers for EquipmentUtils and CountDownUtils, to the activity's members
 * injector. Unlike the login component, no AppManager is injected.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.mvp.ui.activity.LoginVerifiActivity;
import com.bridenex.kangaroo.mvp.ui.activity.LoginVerifiActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.LoginVerifiModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginVerifiPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import javax.inject.Provider;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/** Dagger-style component for LoginVerifiActivity: written by hand, as no annotation processor runs. */
public final class DaggerLoginVerifiComponent {
    /**
     * DoubleCheck memoizes it: the LoginVerifiPresenter is created on the first get() from the
     * module's view, ServiceManager and RxErrorHandler, then reused for this component's life.
     */
    private final Provider<LoginVerifiPresenter> loginVerifiPresenterProvider;

    private DaggerLoginVerifiComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        LoginVerifiModule module = builder.loginVerifiModule;
        this.loginVerifiPresenterProvider = DoubleCheck.provider(() -> new LoginVerifiPresenter(
                module.provideLoginVerifiView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginVerifiActivity activity) {
        // EquipmentUtils and CountDownUtils come from constructor references, so each get() yields
        // a fresh instance.
        LoginVerifiActivity_MembersInjector.create(loginVerifiPresenterProvider, EquipmentUtils::new, CountDownUtils::new).injectMembers(activity);
    }

    public static final class Builder {
        private LoginVerifiModule loginVerifiModule;
        private AppComponent appComponent;

        public Builder loginVerifiModule(LoginVerifiModule loginVerifiModule) {
            this.loginVerifiModule = Preconditions.checkNotNull(loginVerifiModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * build fails with an IllegalStateException naming the missing class if either setter was
         * skipped; a null argument is already refused by the setter's checkNotNull.
         */
        public DaggerLoginVerifiComponent build() {
            if (loginVerifiModule == null) {
                throw new IllegalStateException(LoginVerifiModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginVerifiComponent(this);
        }
    }
}
