/*
 * Fetches two income charts, a line chart and a columnar chart, from the common service and
 * forwards each raw BaseResultData to the matching view method. Each request is subscribed on the
 * io scheduler and observed on the main thread, and addDispose ties it to the presenter's
 * lifetime. Errors are handled by the RxErrorHandler subscriber, so neither view method is called
 * for a failed request.
 */
package com.bridenex.kangaroo.mine.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mine.ui.contract.IncomeStatisticsContract;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class IncomeStatisticsPresenter extends BasePresenter<IncomeStatisticsContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public IncomeStatisticsPresenter(IncomeStatisticsContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * Independent of getColumnarChart; the two can run at once, and their answers reach the view
     * in whichever order they finish.
     */
    public void getLineChart(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getLineChart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleLineChart(data);
                    }
                }));
    }

    public void getColumnarChart(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().getColumnarChart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    // Only onNext is overridden; completion and errors fall to
                    // ErrorHandleSubscriber's own handling.
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.handleColumnarChart(data);
                    }
                }));
    }
}
