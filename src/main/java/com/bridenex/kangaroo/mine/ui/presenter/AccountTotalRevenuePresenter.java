/*
 * Sends account revenue requests and remark edits through the common service and hands each answer
 * to the view. Both methods follow one pattern: the request runs on the io scheduler, the result
 * is delivered on the main thread, and the subscription is registered with addDispose so it is
 * disposed along with the presenter. Failures go to the shared RxErrorHandler, and the view gets
 * no callback for them.
 */
package com.bridenex.kangaroo.mine.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mine.ui.contract.AccountTotalRevenueContract;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountTotalRevenuePresenter extends BasePresenter<AccountTotalRevenueContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public AccountTotalRevenuePresenter(AccountTotalRevenueContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * params are passed to the service unchanged, and each call is independent, so two quick calls
     * give the view two answers in whatever order they complete.
     */
    public void getAccountTotalRevenue(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getAccountTotalRevenue(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    // Runs on the main thread because of observeOn, so the view may update widgets
                    // directly.
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleAccountTotalRevenue(data);
                    }
                }));
    }

    public void editRemark(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().editRemark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.editRemark(data);
                    }
                }));
    }
}
