/*
 * Built through builder with a LauncherModule and the AppComponent. The constructor sets up one
 * lazily made LauncherPresenter from the module's view, the ServiceManager and the error handler.
 * inject hands that provider to LauncherActivity_MembersInjector, which applies it to the
 * activity.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.mvp.ui.activity.LauncherActivity;
import com.bridenex.kangaroo.mvp.ui.activity.LauncherActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.LauncherModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LauncherPresenter;

import javax.inject.Provider;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/** Dagger-style component for LauncherActivity: written by hand, as no annotation processor runs. */
public final class DaggerLauncherComponent {
    private final Provider<LauncherPresenter> launcherPresenterProvider;

    private DaggerLauncherComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        LauncherModule module = builder.launcherModule;
        // DoubleCheck keeps the first presenter made, so every injection through this component
        // shares it.
        this.launcherPresenterProvider = DoubleCheck.provider(() -> new LauncherPresenter(
                module.provideLauncherView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    /**
     * Each call returns a fresh, empty Builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    public void inject(LauncherActivity activity) {
        // A new injector is created on each call, and each one wraps the same presenter provider.
        LauncherActivity_MembersInjector.create(launcherPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private LauncherModule launcherModule;
        private AppComponent appComponent;

        public Builder launcherModule(LauncherModule launcherModule) {
            // checkNotNull rejects null at once.
            this.launcherModule = Preconditions.checkNotNull(launcherModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerLauncherComponent build() {
            // build fails with an IllegalStateException that names the missing type if either
            // setter was skipped.
            if (launcherModule == null) {
                throw new IllegalStateException(LauncherModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLauncherComponent(this);
        }
    }
}
