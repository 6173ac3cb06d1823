/*
 * Robolectric tests of three dialogs hosted by a plain activity. For the common dialog and the
 * content dialog, a recording listener logs "confirm" and "cancel" in call order; the tests check
 * which buttons close the dialog and which only notify. The loading dialog is checked on how
 * showLoading and setProgress update its percentage and its bottom row.
 */
package com.jess.arms.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Listener callbacks in call order; a new list is made for each test instance, so tests do not
     * share it.
     */
    private final List<String> calls = new ArrayList<>();
    private final VvShowContentDialog.SetConfirmListener listener = new VvShowContentDialog.SetConfirmListener() {
        @Override
        public void confirmListener() {
            calls.add("confirm");
        }

        @Override
        public void cancleListener() {
            calls.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void commonDialogConfirmClosesAndCancelOnlyNotifies() {
        VvCommonDialog dialog = new VvCommonDialog(activity);
        // Dialog.onCreate runs on the first show, so showing first makes the views set up there
        // exist before the setters use them.
        dialog.show();
        dialog.setTvContent("内容");
        dialog.setConfirmListener(listener);
        assertEquals("内容", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        // Cancel notifies the listener but leaves the dialog open; only confirm closes it.
        dialog.mTvCancle.performClick();
        assertTrue(dialog.isShowing());
        dialog.mTvConfirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[cancel, confirm]", calls.toString());
    }

    @Test
    public void contentDialogPayModeSwapsViewsAndKeepsItOpen() {
        VvShowContentDialog dialog = new VvShowContentDialog(activity);
        dialog.show();
        dialog.setConfirmListener(listener);
        dialog.setTvTiltle("标题");
        assertEquals("标题", dialog.mTvTitle.getText().toString());

        // Pay mode hides the title and the common button row and shows the pay confirm image.
        dialog.setPayVisibility();
        assertEquals(View.GONE, dialog.mTvTitle.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_common_bt).getVisibility());
        assertEquals(View.VISIBLE, dialog.mIvPayConfirm.getVisibility());
        dialog.mIvPayConfirm.performClick();
        // In pay mode the confirm image and the close icon both notify the listener, and neither
        // closes the dialog.
        dialog.findViewById(R.id.iv_turn_off).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("[confirm, cancel]", calls.toString());

        // The common buttons keep their behaviour after pay mode: cancel leaves the dialog open
        // and confirm closes it.
        dialog.mTvCancle.performClick();
        assertTrue(dialog.isShowing());
        dialog.mTvConfirm.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogRules() {
        VvLoadingDialog dialog = new VvLoadingDialog(activity);
        dialog.show();
        TextView percent = (TextView) dialog.findViewById(R.id.percent_tv);
        View bottom = dialog.findViewById(R.id.loadingBgBottom);

        // A progress of 45 shows as "45%", and a size with a count makes the bottom row visible.
        dialog.showLoading("下载中", 45, "1M", "2/4");
        assertEquals("45%", percent.getText().toString());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        // An empty size with a "0/0" count hides the bottom row.
        dialog.showLoading("下载中", 50, "", "0/0");
        assertEquals(View.GONE, bottom.getVisibility());
        dialog.showLoading("下载中", 60, "1M", "2/4");
        // An empty message, size and count also hide it.
        dialog.showLoading("", 60, "", "");
        assertEquals(View.GONE, bottom.getVisibility());

        // A progress of 101 leaves the percentage at 60 while the message is still updated.
        dialog.showLoading("新消息", 101, "x", "1/2");
        assertEquals("新消息", ((TextView) dialog.findViewById(R.id.loading_msg)).getText().toString());
        assertEquals("60%", percent.getText().toString());
        assertEquals(View.GONE, bottom.getVisibility());

        // setProgress(0) keeps the earlier "60%", while 80 replaces it.
        dialog.setProgress(0);
        assertEquals("60%", percent.getText().toString());
        dialog.setProgress(80);
        assertEquals("80%", percent.getText().toString());
    }
}
