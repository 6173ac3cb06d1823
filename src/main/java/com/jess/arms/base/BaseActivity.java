package com.jess.arms.base;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.Presenter;

/**
 * The framework's activity: holds the presenter that the Dagger members injector sets, and lets
 * it go with the screen.
 */
public abstract class BaseActivity<P extends Presenter> extends FragmentActivity {

    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
