/*
 * Each public method sends one order-service request built from the given token or parameter map.
 * It waits for the answer off the main thread and passes it, unparsed, to the matching view
 * callback on the main thread. Failures go to the shared RxErrorHandler instead of the view, so
 * the view hears only successful answers. Every subscription is registered with the base presenter
 * through addDispose.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.AddZuHaoOrderContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** 确认订单: the balance, a new order and a renewal, each paid from the balance. */
public class AddZuHaoOrderPresenter extends BasePresenter<AddZuHaoOrderContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public AddZuHaoOrderPresenter(AddZuHaoOrderContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * The request runs on an io thread and its answer is delivered on the main thread, the order
     * every method here uses; without observeOn the view would be touched from a worker thread.
     */
    public void getBalance(String token) {
        addDispose(mServiceManager.getCommonService().getBalance(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleMemberBalance(data);
                    }
                }));
    }

    public void addZuhaoOrder(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().addZuhaoOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.addGoodsOrder(data);
                    }
                }));
    }

    /**
     * The answer goes to the view's renewalOrder callback, not to payRenewal.
     */
    public void renewalOrder(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().renewalOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.renewalOrder(data);
                    }
                }));
    }
}
