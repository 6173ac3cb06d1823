/*
 * Fetches a game's goods details, toggles its collection state and asks for a share link, each by
 * one request on an io thread whose raw answer reaches the view on the main thread. The two
 * requests that show a loading dialog go through loading, which also sets up the threads. The
 * collection toggle sets up its threads inline and touches no dialog. Errors go to the
 * RxErrorHandler, so the view callbacks only see successes.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.GameDetailsContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/** 游戏详情: the goods, its collection toggle and its share link. */
public class GameDetailsPresenter extends BasePresenter<GameDetailsContract.View> {
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public GameDetailsPresenter(GameDetailsContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /** The screen shows the loading dialog before this request; it closes on any outcome. */
    public void getGoodsInfo(Map<String, String> params) {
        // The helper adds the threading, so only the subscriber is attached here.
        addDispose(loading(mServiceManager.getCommonService().getGoodsInfo(params))
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getGoodsInfo(data);
                    }
                }));
    }

    /**
     * No hideLoading is wired here, so the view must not show the dialog before this call.
     */
    public void changeGoodsCollection(Map<String, String> params) {
        addDispose(mServiceManager.getCommonService().changeGoodsCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.changeGoodsCollection(data);
                    }
                }));
    }

    /** The screen shows the loading dialog before this request; it closes on any outcome. */
    public void getShareLink(Map<String, String> params) {
        addDispose(loading(mServiceManager.getCommonService().getShareLink(params))
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getShareLink(data);
                    }
                }));
    }

    /**
     * doFinally sits after observeOn, so on completion or error hideLoading runs on the main
     * thread; on dispose it runs on the disposing thread.
     */
    private Observable<BaseResultData> loading(Observable<BaseResultData> request) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading());
    }
}
