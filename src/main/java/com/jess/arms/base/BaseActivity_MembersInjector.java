package com.jess.arms.base;

import com.jess.arms.mvp.Presenter;

/**
 * What Dagger generates for BaseActivity's injected presenter: the screens' members injectors
 * set it through here.
 */
public final class BaseActivity_MembersInjector {

    private BaseActivity_MembersInjector() {
    }

    public static <P extends Presenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
