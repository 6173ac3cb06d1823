/*
 * Build it through builder, giving both a module and the AppComponent. The presenter provider
 * makes one AddZuHaoOrderPresenter, the first time it is asked, from the module's view, the
 * ServiceManager and the error handler. inject passes that provider and a provider of new
 * EquipmentUtils to AddZuHaoOrderActivity_MembersInjector.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.mvp.ui.activity.AddZuHaoOrderActivity;
import com.bridenex.kangaroo.mvp.ui.activity.AddZuHaoOrderActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.AddZuHaoOrderModule;
import com.bridenex.kangaroo.mvp.ui.presenter.AddZuHaoOrderPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for AddZuHaoOrderActivity: written by hand, as no annotation processor runs. */
public final class DaggerAddZuHaoOrderComponent {
    private final Provider<AddZuHaoOrderPresenter> addZuHaoOrderPresenterProvider;

    private DaggerAddZuHaoOrderComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        AddZuHaoOrderModule module = builder.addZuHaoOrderModule;
        // DoubleCheck keeps the first result of the lambda, so every get on this component,
        // including repeated inject calls, returns the same presenter.
        this.addZuHaoOrderPresenterProvider = DoubleCheck.provider(() -> new AddZuHaoOrderPresenter(
                module.provideAddZuHaoOrderView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(AddZuHaoOrderActivity activity) {
        // EquipmentUtils::new does no caching, so each inject call gives the activity a fresh
        // EquipmentUtils.
        AddZuHaoOrderActivity_MembersInjector.create(addZuHaoOrderPresenterProvider, EquipmentUtils::new).injectMembers(activity);
    }

    public static final class Builder {
        private AddZuHaoOrderModule addZuHaoOrderModule;
        private AppComponent appComponent;

        public Builder addZuHaoOrderModule(AddZuHaoOrderModule addZuHaoOrderModule) {
            // A null module throws here at once, not later at build.
            this.addZuHaoOrderModule = Preconditions.checkNotNull(addZuHaoOrderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerAddZuHaoOrderComponent build() {
            // Both setters must have been called; the message names the missing type by its
            // canonical name.
            if (addZuHaoOrderModule == null) {
                throw new IllegalStateException(AddZuHaoOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddZuHaoOrderComponent(this);
        }
    }
}
