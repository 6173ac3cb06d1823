// Stand-in for RxErrorHandler 2 (me.jessyan:rxerrorhandler, not served by any registry): hands
// every error of a request to the app's ResponseErroListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

public class RxErrorHandler {

    private final Context mContext;
    private final ResponseErroListener mResponseErroListener;

    public RxErrorHandler(Context context, ResponseErroListener listener) {
        this.mContext = context;
        this.mResponseErroListener = listener;
    }

    public void handleError(Throwable throwable) {
        mResponseErroListener.handleResponseError(mContext, throwable);
    }
}
