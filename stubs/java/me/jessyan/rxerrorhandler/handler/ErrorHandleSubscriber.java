// Stand-in for RxErrorHandler 2 (not served by any registry): the observer the presenters
// subscribe with; errors go to the RxErrorHandler, the subclass takes the answers.
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.observers.DisposableObserver;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> extends DisposableObserver<T> {

    private final RxErrorHandler mHandler;

    public ErrorHandleSubscriber(RxErrorHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void onError(Throwable e) {
        mHandler.handleError(e);
    }

    @Override
    public void onComplete() {
    }
}
