/*
 * Fills the injected fields of a NewsActivity. It only sets the presenter, which it takes from its
 * single provider on each injectMembers call.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.bridenex.kangaroo.mvp.ui.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
    private final Provider<NewsPresenter> mPresenterProvider;

    public NewsActivity_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsActivity> create(Provider<NewsPresenter> mPresenterProvider) {
        return new NewsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsActivity instance) {
        // The presenter field belongs to the base activity, so the base class's injector sets it.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
