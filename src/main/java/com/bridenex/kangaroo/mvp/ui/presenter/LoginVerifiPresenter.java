/*
 * Runs two phone-login requests of the user service for a LoginVerifiContract view. Each method
 * subscribes on the io scheduler and delivers on the main thread. Failures go to the shared
 * RxErrorHandler, and a result goes to one view callback: getPhoneNumber feeds getPhone, and
 * getVerificationLogin feeds getLogin. getVerificationLogin also hides the loading indicator when
 * its call ends.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.LoginVerifiContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginVerifiPresenter extends BasePresenter<LoginVerifiContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public LoginVerifiPresenter(LoginVerifiContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    public void getPhoneNumber(Map<String, String> params) {
        // The subscription goes to addDispose so the presenter holds it. A failed call goes to
        // mErrorHandler, and getPhone is not called. Unlike the login call, this one never hides a
        // loading indicator.
        addDispose(mServiceManager.getUserService().getPhoneNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getPhone(data);
                    }
                }));
    }

    public void getVerificationLogin(Map<String, String> params) {
        addDispose(mServiceManager.getUserService().getVerificationLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading)
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getLogin(data);
                    }
                }));
    }
}
