package com.bridenex.kangaroo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/** Opens a screen's TimePickerFragment, taps dates (paging forward to reach them) and confirms. */
public final class Picker {

    private Picker() {
    }

    public static void pick(FragmentActivity activity, int opener, boolean months, String... dates) {
        activity.findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentByTag("show").getView();
        if (months) {
            root.findViewById(R.id.tv_switch).performClick();
        }
        for (String date : dates) {
            if (root.findViewWithTag(date) == null) {
                root.findViewById(R.id.tv_next).performClick();
            }
            root.findViewWithTag(date).performClick();
        }
        root.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
