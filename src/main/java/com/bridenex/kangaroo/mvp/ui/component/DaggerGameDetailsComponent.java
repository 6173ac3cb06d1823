/*
 * Built through builder with a GameDetailsModule and the AppComponent. The constructor wraps a
 * presenter factory that takes the view from the module and the ServiceManager and error handler
 * from the AppComponent, and inject sets the result on the activity's base presenter field.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.mvp.ui.activity.GameDetailsActivity;
import com.bridenex.kangaroo.mvp.ui.module.GameDetailsModule;
import com.bridenex.kangaroo.mvp.ui.presenter.GameDetailsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component for GameDetailsActivity: written by hand, as no annotation processor
 * runs. The screen has no injected field but the presenter, so inject sets just that.
 */
public final class DaggerGameDetailsComponent {
    private final Provider<GameDetailsPresenter> gameDetailsPresenterProvider;

    /**
     * Nothing is constructed here; the lambda captures the module and the AppComponent and uses
     * them at the first get.
     */
    private DaggerGameDetailsComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        GameDetailsModule module = builder.gameDetailsModule;
        this.gameDetailsPresenterProvider = DoubleCheck.provider(() -> new GameDetailsPresenter(
                module.provideGameDetailsView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(GameDetailsActivity activity) {
        // The provider is a DoubleCheck, so injecting twice with one component gives both
        // activities the same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, gameDetailsPresenterProvider.get());
    }

    public static final class Builder {
        private GameDetailsModule gameDetailsModule;
        private AppComponent appComponent;

        public Builder gameDetailsModule(GameDetailsModule gameDetailsModule) {
            // checkNotNull throws at once on null, so build only has to catch setters that were
            // never called.
            this.gameDetailsModule = Preconditions.checkNotNull(gameDetailsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerGameDetailsComponent build() {
            // If either part is missing, build stops with an IllegalStateException that names it.
            if (gameDetailsModule == null) {
                throw new IllegalStateException(GameDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameDetailsComponent(this);
        }
    }
}
