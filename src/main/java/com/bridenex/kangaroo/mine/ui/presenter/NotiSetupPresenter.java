/*
 * Reads and writes the user's push settings through the common service. getPushSet and
 * updatePushSet each subscribe on the io scheduler, switch to the main thread, and pass the answer
 * to the view method of the same name. The disposable goes to addDispose so the base presenter can
 * dispose it. A failed call is routed to the RxErrorHandler and reaches neither view method.
 */
package com.bridenex.kangaroo.mine.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mine.ui.contract.NotiSetupContract;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NotiSetupPresenter extends BasePresenter<NotiSetupContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public NotiSetupPresenter(NotiSetupContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * Whatever keys are in params are sent as they are; this presenter adds no token or defaults.
     */
    public void getPushSet(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getPushSet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getPushSet(data);
                    }
                }));
    }

    /**
     * Nothing is cached here; the outcome of the update lives only in the data handed to the view.
     */
    public void updatePushSet(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().updatePushSet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.updatePushSet(data);
                    }
                }));
    }
}
