/*
 * Builds the object graph for LoginActivity. The Builder collects a LoginModule and the app-wide
 * AppComponent, and the constructor turns them into providers. inject then hands those providers
 * to the activity's members injector. The presenter is built lazily from the module's view plus
 * the app component's ServiceManager and RxErrorHandler, then reused for the component's life.
 * Both builder inputs must be set before build.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.mvp.ui.activity.LoginActivity;
import com.bridenex.kangaroo.mvp.ui.activity.LoginActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.LoginModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;
import com.jess.arms.base.AppManager;

import javax.inject.Provider;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/** Dagger-style component for LoginActivity: written by hand, as no annotation processor runs. */
public final class DaggerLoginComponent {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the presenter and every later get()
     * returns that same instance; two inject calls on one component share it.
     */
    private final Provider<LoginPresenter> loginPresenterProvider;
    private final Provider<AppManager> appManagerProvider;

    private DaggerLoginComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        LoginModule module = builder.loginModule;
        this.loginPresenterProvider = DoubleCheck.provider(() -> new LoginPresenter(
                module.provideLoginView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
        // Not memoized: each get() asks the app component again.
        this.appManagerProvider = appComponent::appManager;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(LoginActivity activity) {
        // The constructor references make a new EquipmentUtils and a new CountDownUtils on each
        // get(), unlike the shared presenter.
        LoginActivity_MembersInjector.create(loginPresenterProvider, EquipmentUtils::new, CountDownUtils::new,
                appManagerProvider).injectMembers(activity);
    }

    public static final class Builder {
        private LoginModule loginModule;
        private AppComponent appComponent;

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerLoginComponent build() {
            // The setters already reject null, so these checks only catch a setter that was never
            // called.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }
    }
}
