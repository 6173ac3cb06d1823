/*
 * Robolectric tests of the messages screen, run as the user whose token is "token-1001". One test
 * pages through 12 messages with pull up and pull down on the refresh layout, then opens items.
 * The other opens the QR dialog, and then gets the retry toast once the stub server's sessions are
 * cleared. The setup builds a fresh activity before each test.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenex.kangaroo.Pull;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mvp.ui.view.OfficialAccountDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    private StubServer server;
    private NewsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // The token is set before the activity is built, since the screen starts loading messages
        // as soon as it is set up.
        UrlConstant.BASE_TOKEN = "token-1001";
        activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
    }

    @Test
    public void pagesMessagesAndOpensOne() {
        RecyclerView list = activity.findViewById(R.id.refreshView);
        View refresh = activity.findViewById(R.id.refreshLayout);
        // The first page holds 10 messages.
        Wait.until(() -> list.getAdapter().getItemCount() == 10);

        // 12 messages: the pull up at the end appends page 2, the next one finds no page 3
        list.scrollToPosition(9);
        // The list must be at its end before the pull up counts as a load-more gesture.
        Wait.until(() -> !list.canScrollVertically(1));
        // A negative distance drags upward; Pull.drag with a positive distance pulls down.
        Pull.drag(refresh, -300);
        Wait.until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Wait.until(() -> !list.canScrollVertically(1));
        Pull.drag(refresh, -300);
        // The layout's no-more-data state is read through reflection.
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(refresh, "mNoMoreData"));
        assertEquals(12, list.getAdapter().getItemCount());

        // a pull down at the top reloads page 1 and opens load-more again
        list.scrollToPosition(0);
        Wait.until(() -> !list.canScrollVertically(-1));
        Pull.drag(refresh, 300);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        // A reload of page 1 resets that state, so pulling up loads more again.
        assertTrue(!ReflectionHelpers.<Boolean>getField(refresh, "mNoMoreData"));

        // newest first: a link opens the web screen, a plain notice opens nothing
        Wait.until(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.bridenex.com/act/12", started.getStringExtra("laodUrl"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A null here means tapping the plain notice started no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void qrDialogOrRetryToast() {
        activity.findViewById(R.id.iv_publicimg).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof OfficialAccountDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Once the stub server's sessions are cleared, the next QR request ends in the retry toast
        // instead of a dialog.
        server.sessions.clear();
        activity.findViewById(R.id.iv_publicimg).performClick();
        Wait.until(() -> "数据有误，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
