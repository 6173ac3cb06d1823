/*
 * Gates each login and registration step on the READ_PHONE_STATE permission, then lets the view
 * send the request through this presenter. Every request runs on an io thread, is answered on the
 * main thread and closes the loading dialog at its end through send. Login answers are then split:
 * a -9 code sends the view to the SMS check, and any other answer goes to getLogin. Errors go to
 * the RxErrorHandler and never reach the view callbacks.
 */
package com.bridenex.kangaroo.mvp.ui.presenter;

import android.Manifest;

import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.RegisterBean;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.ui.contract.LoginContract;
import com.jess.arms.mvp.BasePresenter;

import java.util.Map;

import cn.sharesdk.framework.Platform;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LoginPresenter extends BasePresenter<LoginContract.View> {
    /** The answer code asking for an SMS check first (a login from a device new to the user). */
    public static final String CODE_VERIFY = "-9";
    private final ServiceManager mServiceManager;
    private final RxErrorHandler mErrorHandler;

    public LoginPresenter(LoginContract.View rootView, ServiceManager serviceManager, RxErrorHandler errorHandler) {
        super(rootView);
        this.mServiceManager = serviceManager;
        this.mErrorHandler = errorHandler;
    }

    /**
     * Each of these five methods only asks for the permission and, once it is granted, calls back
     * into the view; none sends a request itself.
     */
    public void getPerminsson() {
        whenPermitted(mRootView::getPerRx);
    }

    public void getSearch() {
        whenPermitted(mRootView::postRegister);
    }

    public void getQuickLoginPx() {
        whenPermitted(mRootView::getQuickLogin);
    }

    public void getLoginOtherPerRx(Platform platform, int type) {
        whenPermitted(() -> mRootView.getPerOtherRx(platform, type));
    }

    public void getLoginOtherPerRx(int type) {
        whenPermitted(() -> mRootView.getPerOtherRx(type));
    }

    public void getPhoneNumber(Map<String, String> params) {
        addDispose(send(mServiceManager.getUserService().getPhoneNumber(params))
                .subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResultData data) {
                        mRootView.getPhone(data);
                    }
                }));
    }

    /**
     * Goes through send but not login, so a -9 answer here reaches getRegister unchanged.
     */
    public void getRegisterNumber(Map<String, String> params) {
        addDispose(send(mServiceManager.getUserService().getRegisterNumber(params))
                .subscribeWith(new ErrorHandleSubscriber<RegisterBean>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterBean data) {
                        mRootView.getRegister(data);
                    }
                }));
    }

    /**
     * getLogin and the four other login methods share login(), so the -9 split applies to all of
     * them.
     */
    public void getLogin(Map<String, String> params) {
        login(mServiceManager.getUserService().getLogin(params));
    }

    /**
     * The WeChat, QQ and guest logins call the same getLoginOther endpoint; only the params the
     * view builds tell them apart.
     */
    public void getLoginOtherwx(Map<String, String> params) {
        login(mServiceManager.getUserService().getLoginOther(params));
    }

    public void getLoginOtherqq(Map<String, String> params) {
        login(mServiceManager.getUserService().getLoginOther(params));
    }

    public void getLoginOthergu(Map<String, String> params) {
        login(mServiceManager.getUserService().getLoginOther(params));
    }

    public void getOtherJiSdk(Map<String, String> params) {
        login(mServiceManager.getUserService().getOtherJiSdk(params));
    }

    /** A login answer: the SMS check it asks for, or the login's outcome. */
    private void login(Observable<BaseResultData> request) {
        addDispose(send(request).subscribeWith(new ErrorHandleSubscriber<BaseResultData>(mErrorHandler) {
            @Override
            public void onNext(BaseResultData data) {
                // The constant is the receiver, so a null code does not throw and falls through to
                // getLogin.
                if (CODE_VERIFY.equals(data.getCode())) {
                    mRootView.getBackVer(data);
                } else {
                    mRootView.getLogin(data);
                }
            }
        }));
    }

    /** Sent on the io threads, answered on the main thread; the loading dialog goes at the end. */
    private <T> Observable<T> send(Observable<T> request) {
        // doFinally runs on completion, error or dispose, so the dialog closes even when the error
        // handler takes the failure.
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(mRootView::hideLoading);
    }

    /** The logins send the device's identity, so they go on once the phone state may be read. */
    private void whenPermitted(Runnable next) {
        // request emits one Boolean once the user answers, or at once if the permission is already
        // granted.
        addDispose(mRootView.getRxPermissions().request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    // A denial stops the flow here with a message; the view callback is not run.
                    if (granted) {
                        next.run();
                    } else {
                        mRootView.showMessage("请允许读取手机状态权限后再试");
                    }
                }));
    }
}
