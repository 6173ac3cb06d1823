/*
 * Backs the settings screen: the password state and setting a login password go through the user
 * service, and the version check and version download go through the common service. Every request
 * subscribes on the io scheduler, delivers on the main thread to its matching view method and is
 * registered with addDispose. The download differs by saving the file inside the chain, so the
 * view receives the body only after saving has returned. Errors from any step, saving included, go
 * to the RxErrorHandler instead of the view.
 */
package com.bridenex.kangaroo.mine.ui.presenter;

import android.app.Application;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.han.utils.utils.DataRelayUtil;
import com.bridenex.kangaroo.interceptors.ProgressResponseBody;
import com.bridenex.kangaroo.mine.ui.contract.SetUpContract;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

public class SetUpPresenter extends BasePresenter<SetUpContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;
    /**
     * Used only as the context passed to DataRelayUtil.saveVersion.
     */
    private final Application mApplication;

    public SetUpPresenter(SetUpContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler, Application application) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
        this.mApplication = application;
    }

    public void getPassStatus(Map<String, String> params) {
        addDispose(mServiceManager.getUserService().getPassStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handlePassStatus(data);
                    }
                }));
    }

    public void setLoginPwd(Map<String, String> params) {
        addDispose(mServiceManager.getUserService().setLoginPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleSetLoginPwd(data);
                    }
                }));
    }

    /**
     * Takes the bare token rather than a params map, unlike the other requests here.
     */
    public void getVersion(String token) {
        addDispose(mServiceManager.getCommonService().getVersion(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleVersion(data);
                    }
                }));
    }

    /** Downloads the new version into its .temp file, reporting progress to the listener as it reads. */
    public void downloadVersion(String url, ProgressResponseBody.ProgressResponseListener listener) {
        // The map sits before observeOn, so the body is read and written to storage off the main
        // thread. Progress that the wrapper reports while saveVersion reads it therefore comes
        // from that background thread, so a listener that touches views must post to the main
        // thread. An exception thrown while saving becomes onError.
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
}
