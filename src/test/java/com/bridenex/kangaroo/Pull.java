/*
 * Sends a down event, four evenly spaced moves and an up event, all at the view's horizontal
 * centre.
 */
package com.bridenex.kangaroo;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger dragged down (dy > 0) or up (dy < 0) across the middle of a view. */
public final class Pull {

    private Pull() {
    }

    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starting half of dy above centre centres the stroke: dy 300 on a 1000-high view runs
        // from y 350 to 650.
        float y = view.getHeight() / 2f - dy / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
