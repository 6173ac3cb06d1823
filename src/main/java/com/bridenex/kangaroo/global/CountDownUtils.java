package com.bridenex.kangaroo.global;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: the callback hears the count at once (0) and each second after
 * (timed from the start, so the seconds don't drift), until the count reaches the total and is
 * reported finished.
 */
public class CountDownUtils {

    public interface Callback {
        void onCount(int count, boolean finished);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mTick;
    private int mCount;

    public void showCountDown(int total, Callback callback) {
        mHandler.removeCallbacksAndMessages(null);
        mCount = 0;
        long start = SystemClock.uptimeMillis();
        mTick = () -> {
            boolean finished = mCount >= total;
            callback.onCount(mCount, finished);
            if (!finished) {
                mCount++;
                mHandler.postAtTime(mTick, start + mCount * 1000L);
            }
        };
        mTick.run();
    }

    /** Stops the countdown and reports it finished at the count it had reached. */
    public void hideCountDown(Callback callback) {
        mHandler.removeCallbacksAndMessages(null);
        callback.onCount(mCount, true);
    }
}
