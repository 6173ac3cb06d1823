/*
 * Tests the total revenue screen against the stub server. setUp signs in with a token, opens the
 * screen with a balance extra and waits for the first 12 rows. One test pages through all 15
 * accounts, recovers from a refused page, refreshes back to page one and edits a remark. The other
 * checks the picker's refusals, an empty range, a two-day range and a single day.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridenex.kangaroo.Picker;
import com.bridenex.kangaroo.Pull;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mine.ui.view.VvSetRemarksDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTotalRevenueActivityTest {

    private AccountTotalRevenueActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // BASE_TOKEN is a public static. The paging test blanks it to get a refused page, then
        // restores it.
        UrlConstant.BASE_TOKEN = "token-1001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountTotalRevenueActivity.class)
                .putExtra("totalBalance", "66.60");
        activity = Robolectric.buildActivity(AccountTotalRevenueActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerView);
        // Rows arrive asynchronously, so the count is polled; 12 is the size of the first page.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12);
    }

    static String text(View view, int id) {
        // Throws if id is missing under view or is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Edits the remark of the row at position through its dialog, which shows the old one; only that row changes. */
    static void editRemark(RecyclerView list, int position, String old, String remark) {
        // Scrolling first binds the row; findViewHolderForAdapterPosition returns null for rows
        // that are not laid out.
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_setremark).performClick();
        // The click must show the dialog at once, because it is read as the latest dialog without
        // waiting.
        VvSetRemarksDialog dialog = (VvSetRemarksDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.et_remark);
        assertEquals(old, field.getText().toString());
        field.setText(remark);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Both conditions must hold together, so the toast alone does not pass before the row
        // shows the new text.
        Wait.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())
                && remark.equals(text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_remark)));
        // At least two rows must be on screen, or the loop below would check nothing beyond the
        // edited row.
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without a remark view are skipped. Every other visible row must not show the
            // new remark, so one edit stays on its own row.
            if (list.getChildAdapterPosition(row) != position && row.findViewById(R.id.tv_remark) != null) {
                assertNotEquals(remark, text(row, R.id.tv_remark));
            }
        }
    }

    @Test
    public void pagesAccountsAndEditsARemark() {
        // the 15 accounts rented in the last 30 days, most income first
        assertEquals("总收入：￥256.50", text(activity.getWindow().getDecorView(), R.id.tv_total_revenue));
        // The 22 orders exceed the 15 accounts, so these figures are totals for the range, not
        // sums of the loaded rows.
        assertEquals("订单数：22", text(activity.getWindow().getDecorView(), R.id.tv_orders_number));
        // 66.60 is the totalBalance extra passed in setUp.
        assertEquals("66.60", text(activity.getWindow().getDecorView(), R.id.tv_balance));
        View refresh = activity.findViewById(R.id.refreshLayout);
        list.scrollToPosition(11);
        // Load-more needs the list at its bottom, so the drag waits until it cannot scroll down
        // further.
        Wait.until(() -> !list.canScrollVertically(1));
        // a page the server refuses ends the load and is asked for again by the next one
        UrlConstant.BASE_TOKEN = "";
        // A negative dy drags up at the bottom of the list, asking for the next page.
        Pull.drag(refresh, -300);
        Wait.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // mLoading is the refresh layout's private flag. It must be false after the refusal, or
        // the next drag could not load again.
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mLoading"));
        UrlConstant.BASE_TOKEN = "token-1001";
        Pull.drag(refresh, -300);
        // The retried page brings the remaining rows: 12 + 3 = 15.
        Wait.until(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        Wait.until(() -> !list.canScrollVertically(1));
        Pull.drag(refresh, -300);
        // One more drag finds no further data and sets mNoMoreData, while the count stays 15 and
        // the empty view stays hidden.
        Wait.until(() -> ReflectionHelpers.<Boolean>getField(refresh, "mNoMoreData"));
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_empty).getVisibility());
        list.scrollToPosition(0);
        Wait.until(() -> !list.canScrollVertically(-1));
        Pull.drag(refresh, 300);
        // A downward drag at the top reloads the first 12 rows and clears the no-more-data flag,
        // so paging works again.
        Wait.until(() -> list.getAdapter().getItemCount() == 12 && !ReflectionHelpers.<Boolean>getField(refresh, "mNoMoreData"));

        editRemark(list, 2, "主号", "小号");
    }

    @Test
    public void rangeRules() {
        // Kept to prove the two refused picks leave the shown range unchanged.
        String label = text(activity.getWindow().getDecorView(), R.id.tv_show_time);
        // The start date lies after the end date, which the screen refuses with a toast.
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(-1), Picker.day(-5));
        assertEquals("开始时间不可大于结束时间", ShadowToast.getTextOfLatestToast());
        // An end date of tomorrow is refused as later than today.
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(0), Picker.day(1));
        assertEquals("时间筛选不可超过今日", ShadowToast.getTextOfLatestToast());
        assertEquals(label, text(activity.getWindow().getDecorView(), R.id.tv_show_time));

        // no rentals between 50 and 46 days ago
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(-50), Picker.day(-46));
        // The label joins start and end with " - ", in the order they were picked.
        assertEquals(Picker.day(-50) + " - " + Picker.day(-46), text(activity.getWindow().getDecorView(), R.id.tv_show_time));
        // An empty range shows rl_empty and zeroed totals instead of keeping the previous figures.
        Wait.until(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("总收入：￥0.00", text(activity.getWindow().getDecorView(), R.id.tv_total_revenue));
        assertEquals("订单数：0", text(activity.getWindow().getDecorView(), R.id.tv_orders_number));

        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(-1), Picker.day(0));
        Wait.until(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.GONE);
        // Yesterday and today together give 6 rows totalling 76.50.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("总收入：￥76.50", text(activity.getWindow().getDecorView(), R.id.tv_total_revenue));

        // one picked day is the range of that day alone
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(-2));
        // Polled because the total changes only once the reload for the single day answers.
        Wait.until(() -> "总收入：￥5.00".equals(text(activity.getWindow().getDecorView(), R.id.tv_total_revenue)));
    }
}
