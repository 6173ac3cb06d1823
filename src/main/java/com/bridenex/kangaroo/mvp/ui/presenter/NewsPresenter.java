/*
 * Loads two results from the common service for a NewsContract view: getNewMessge delivers through
 * getNes, and getWxGZH delivers through getWxGZH. Both calls run on the io scheduler and deliver
 * on the main thread. Failures go to the shared RxErrorHandler, so the view only hears of
 * successes. The two methods share no state, so either may be called while the other is running.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.NewsContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewsPresenter extends BasePresenter<NewsContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public NewsPresenter(NewsContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    public void getNewMessge(Map<String, String> params) {
        // The params map is sent as given; nothing here adds common fields. Neither method touches
        // a loading indicator.
        addDispose(mServiceManager.getCommonService().getNewMessge(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getNes(data);
                    }
                }));
    }

    public void getWxGZH(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getWxGZH(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getWxGZH(data);
                    }
                }));
    }
}
