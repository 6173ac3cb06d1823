/*
 * Builds and injects the notification settings screen's presenter: Builder gathers a module and an
 * app component, and build insists on both. The constructor wraps presenter creation in a
 * DoubleCheck provider, so one presenter serves every get. inject passes only that provider to the
 * activity's members injector, which creates the presenter on its first call.
 */
package com.bridenex.kangaroo.mine.ui.component;

import com.bridenex.kangaroo.mine.ui.activity.NotiSetupActivity;
import com.bridenex.kangaroo.mine.ui.activity.NotiSetupActivity_MembersInjector;
import com.bridenex.kangaroo.mine.ui.module.NotiSetupModule;
import com.bridenex.kangaroo.mine.ui.presenter.NotiSetupPresenter;

import common.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for NotiSetupActivity: written by hand, as no annotation processor runs. */
public final class DaggerNotiSetupComponent {
    private final Provider<NotiSetupPresenter> notiSetupPresenterProvider;

    private DaggerNotiSetupComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        NotiSetupModule module = builder.notiSetupModule;
        // Runs lazily: the view from provideNotiSetupView and the app component's service manager
        // and error handler are fetched only when the provider is first asked.
        this.notiSetupPresenterProvider = DoubleCheck.provider(() -> new NotiSetupPresenter(
                module.provideNotiSetupView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NotiSetupActivity activity) {
        NotiSetupActivity_MembersInjector.create(notiSetupPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private NotiSetupModule notiSetupModule;
        private AppComponent appComponent;

        public Builder notiSetupModule(NotiSetupModule notiSetupModule) {
            this.notiSetupModule = Preconditions.checkNotNull(notiSetupModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerNotiSetupComponent build() {
            // These null checks still matter because the setters reject null outright, so they
            // catch a setter that was never called.
            if (notiSetupModule == null) {
                throw new IllegalStateException(NotiSetupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNotiSetupComponent(this);
        }
    }
}
