/*
 * Builds the object graph for NewsActivity. The Builder takes a NewsModule and the AppComponent,
 * and the component injects a single lazily built NewsPresenter into the activity.
 */
package com.bridenex.kangaroo.mvp.ui.component;

import com.bridenex.kangaroo.mvp.ui.activity.NewsActivity;
import com.bridenex.kangaroo.mvp.ui.activity.NewsActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.module.NewsModule;
import com.bridenex.kangaroo.mvp.ui.presenter.NewsPresenter;

import common.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger-style component for NewsActivity: written by hand, as no annotation processor runs. */
public final class DaggerNewsComponent {
    /**
     * Memoized by DoubleCheck, so the presenter is built from the module's view, ServiceManager
     * and RxErrorHandler on the first get() and shared after.
     */
    private final Provider<NewsPresenter> newsPresenterProvider;

    private DaggerNewsComponent(Builder builder) {
        AppComponent appComponent = builder.appComponent;
        NewsModule module = builder.newsModule;
        this.newsPresenterProvider = DoubleCheck.provider(() -> new NewsPresenter(
                module.provideNewsView(), appComponent.serviceManager(), appComponent.rxErrorHandler()));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(NewsActivity activity) {
        // Only the presenter is injected here; the activity's injector takes no utility providers.
        NewsActivity_MembersInjector.create(newsPresenterProvider).injectMembers(activity);
    }

    public static final class Builder {
        private NewsModule newsModule;
        private AppComponent appComponent;

        /**
         * checkNotNull throws at once on null, so a null module surfaces here instead of in build.
         */
        public Builder newsModule(NewsModule newsModule) {
            this.newsModule = Preconditions.checkNotNull(newsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerNewsComponent build() {
            // Both inputs are required; a skipped setter ends in an IllegalStateException naming
            // its class.
            if (newsModule == null) {
                throw new IllegalStateException(NewsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewsComponent(this);
        }
    }
}
