/*
 * Asks for the splash image with the given parameters on an io thread and passes the raw answer to
 * the launcher view on the main thread; errors go to the RxErrorHandler instead.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.LauncherContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LauncherPresenter extends BasePresenter<LauncherContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public LauncherPresenter(LauncherContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * Registered with addDispose, so the base presenter can drop the subscription with the screen.
     * If the request fails, handleSplashImg is not called and the launcher gets no splash answer
     * at all.
     */
    public void getSplashImg(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getSplashImg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleSplashImg(data);
                    }
                }));
    }
}
