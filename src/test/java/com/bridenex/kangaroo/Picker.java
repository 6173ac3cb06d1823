/*
 * Drives the date picker fragment. day gives a date string offset from today. pick taps the opener
 * and flushes the main looper so the fragment tagged "show" is attached. It then pages the grid
 * toward each date until a view tagged with that date exists, taps it, and finally confirms.
 */
package com.bridenex.kangaroo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Opens a screen's TimePickerFragment, switches between days and months if asked, taps dates (paging to reach them) and confirms. */
public final class Picker {

    private Picker() {
    }

    /** A day counted from today, yyyy.MM.dd. */
    public static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
    }

    public static void pick(FragmentActivity activity, int opener, boolean switchMode, String... dates) {
        activity.findViewById(opener).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Throws NullPointerException if the opener added no fragment tagged "show".
        View root = activity.getSupportFragmentManager().findFragmentByTag("show").getView();
        if (switchMode) {
            root.findViewById(R.id.tv_switch).performClick();
        }
        for (String date : dates) {
            for (int turns = 0; root.findViewWithTag(date) == null; turns++) {
                // Turns 0 to 24 each page once, so 25 page turns are tried before the date counts
                // as absent.
                if (turns > 24) {
                    throw new AssertionError(date + " not in the picker");
                }
                ViewGroup grid = root.findViewById(R.id.ll_grid);
                // Zero-padded yyyy.MM.dd and yyyy.MM strings compare as text in date order. An
                // earlier target therefore pages back and a later one pages forward from the date
                // on the shown page.
                String shown = (String) ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).getTag();
                root.findViewById(date.compareTo(shown) < 0 ? R.id.tv_prev : R.id.tv_next).performClick();
            }
            root.findViewWithTag(date).performClick();
        }
        root.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
