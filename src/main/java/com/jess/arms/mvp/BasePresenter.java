package com.jess.arms.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests in flight; when the screen goes, the requests are disposed so
 * no answer reaches a dead view.
 */
public class BasePresenter<V extends BaseView> implements Presenter {

    protected V mRootView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    protected void addDispose(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        mCompositeDisposable.clear();
    }
}
