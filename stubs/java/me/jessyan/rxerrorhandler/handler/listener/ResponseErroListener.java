// Stand-in for RxErrorHandler 2 (not served by any registry): the app's answer to a failed request.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErroListener {
    void handleResponseError(Context context, Throwable throwable);
}
