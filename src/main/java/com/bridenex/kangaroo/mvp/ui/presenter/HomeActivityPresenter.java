package com.bridenex.kangaroo.mvp.ui.presenter;

import android.app.Application;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.han.utils.utils.DataRelayUtil;
import com.bridenex.kangaroo.interceptors.ProgressResponseBody;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.HomeActivityContract;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class HomeActivityPresenter extends BasePresenter<HomeActivityContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;
    private final Application mApplication;

    public HomeActivityPresenter(HomeActivityContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler, Application application) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
    }

    public void getVersion(String token) {
        addDispose(request(mServiceManager.getCommonService().getVersion(token), data -> mRootView.handleVersion(data)));
    }

    public void getPopList(String token) {
        addDispose(request(mServiceManager.getCommonService().getPopList(token), data -> mRootView.handlePopList(data)));
    }

    public void getIsOpenRealName(Map<String, String> params) {
        addDispose(request(mServiceManager.getCommonService().getIsOpenRealName(params), data -> mRootView.handleIsRealName(data)));
    }

    public void getOrderTotal(String token) {
        addDispose(request(mServiceManager.getCommonService().getOrderTotal(token), data -> mRootView.handleOrderTotal(data)));
    }

    public void getCustomerEmial(String token) {
        addDispose(request(mServiceManager.getCommonService().getCustomerEmial(token), data -> mRootView.getCustomerEmial(data)));
    }

    public void getPushSet(Map<String, String> params) {
        addDispose(request(mServiceManager.getCommonService().getPushSet(params), data -> mRootView.getPushSet(data)));
    }

    /** Downloads the new version into its .temp file, reporting progress to the listener as it reads. */
    public void downloadVersion(String url, ProgressResponseBody.ProgressResponseListener listener) {
        addDispose(mServiceManager.getCommonService().downloadVersion(url)
                .subscribeOn(Schedulers.io())
                .map(body -> DataRelayUtil.saveVersion(mApplication, new ProgressResponseBody(body, listener)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        mRootView.downloadVersion(body);
                    }
                }));
    }

    private interface Answer {
        void take(BaseResultData data);
    }

    private ErrorHandleSubscriber<BaseResultData> request(Observable<BaseResultData> call, Answer answer) {
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        answer.take(data);
                    }
                });
    }
}
