package com.bridenex.kangaroo.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bridenex.kangaroo.Wait;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The screens the app starts, as they come up. */
final class Started {

    private Started() {
    }

    /**
     * Lets the main looper run, its clock moving 100 ms a turn, until a screen of that type is
     * started, and returns its intent. The started screens are looked at latest first; those
     * passed on the way are dropped.
     */
    static Intent next(Class<?> type) {
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
