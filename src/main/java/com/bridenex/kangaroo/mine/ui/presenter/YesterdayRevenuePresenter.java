/*
 * Loads the income list by account and submits remark edits, both through the common service. Each
 * method subscribes on the io scheduler, observes on the main thread so the view is called on the
 * UI thread, and hands its disposable to addDispose. Only successful answers reach the view;
 * errors are consumed by the ErrorHandleSubscriber through the RxErrorHandler.
 */
package com.bridenex.kangaroo.mine.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mine.ui.contract.YesterdayRevenueContract;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class YesterdayRevenuePresenter extends BasePresenter<YesterdayRevenueContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public YesterdayRevenuePresenter(YesterdayRevenueContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * One call per page; params carry whatever the caller set and are not altered, and the answer
     * is forwarded as the raw BaseResultData.
     */
    public void getYesterdayRevenue(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getYesterdayRevenue(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleYesterdayRevenue(data);
                    }
                }));
    }

    /**
     * The edit is sent on its own and the list is not reloaded here, so refreshing it after
     * editRemark is up to the view.
     */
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
