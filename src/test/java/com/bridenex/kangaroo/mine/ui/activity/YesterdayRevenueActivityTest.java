/*
 * Drives the daily-revenue screen against the shared stub server. It loads yesterday first, then
 * checks that a refused refresh still stops. It then checks that the picker refuses future days
 * and months, and that a past day and an income-free day each show their own totals. Last, it
 * checks the extras on the chart button's intent and edits a remark through the helper shared with
 * the total-revenue test. UrlConstant.BASE_TOKEN is static state that every request reads, so the
 * step that blanks it restores the token before the next request.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import static com.bridenex.kangaroo.mine.ui.activity.AccountTotalRevenueActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridenex.kangaroo.Picker;
import com.bridenex.kangaroo.Pull;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class YesterdayRevenueActivityTest {

    @Test
    public void dayListFollowsThePickedDate() throws Exception {
        StubServer.shared();
        // The token is set before the activity is built so that its first load runs as user 1001;
        // a blank token later produces the log-in toast instead.
        UrlConstant.BASE_TOKEN = "token-1001";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YesterdayRevenueActivity.class)
                .putExtra("totalBalance", "66.60");
        YesterdayRevenueActivity activity = Robolectric.buildActivity(YesterdayRevenueActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // yesterday: the label row and four rented accounts
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        assertEquals("今日收入：￥55.50", text(screen, R.id.tv_yesterday_revenue));
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("今日收入", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_time_income));

        // a refresh the server refuses still ends
        UrlConstant.BASE_TOKEN = "";
        // Dragging the refresh layout 300 pixels starts a reload that runs with the blanked token.
        Pull.drag(activity.findViewById(R.id.refreshLayout), 300);
        Wait.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh flag is read by reflection; false shows that the refused request still ended
        // the refresh.
        assertFalse(ReflectionHelpers.<Boolean>getField(activity.findViewById(R.id.refreshLayout), "mRefreshing"));
        UrlConstant.BASE_TOKEN = "token-1001";

        // Day 0 is the current day, which the day picker refuses; the message names yesterday as
        // the latest allowed date.
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(0));
        assertEquals("时间不可超过" + TimeUtils.getYesterdayTime(), ShadowToast.getTextOfLatestToast());
        // A date 32 days ahead is always in a later month, since no month has more than 31 days,
        // and its first seven characters give that month, which is refused.
        Picker.pick(activity, R.id.ll_select_layout, true, Picker.day(32).substring(0, 7));
        assertEquals("时间不可超过本月", ShadowToast.getTextOfLatestToast());

        // Two days back is always allowed; the picker takes the dotted form, while the screen
        // shows the date with slashes.
        String day = Picker.day(-2);
        String slashed = day.replace('.', '/');
        // a month was picked last, so the picker opens on the months
        Picker.pick(activity, R.id.ll_select_layout, true, day);
        assertEquals(slashed + "收入", text(screen, R.id.tv_title));
        // Two rows for that day: the label row and one account, which together make 5.00.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(slashed + "收入：￥5.00", text(screen, R.id.tv_yesterday_revenue));
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null
                && (slashed + "收入").equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_time_income)));

        // a day without income shows its own totals
        String empty = Picker.day(-50).replace('.', '/');
        Picker.pick(activity, R.id.ll_select_layout, false, Picker.day(-50));
        // The empty view appears only once the day's response is handled, and the totals still
        // update to zero income and zero orders.
        Wait.until(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(empty + "收入：￥0.00", text(screen, R.id.tv_yesterday_revenue));
        assertEquals("订单数：0", text(screen, R.id.tv_orders_number));
        // Picking the two-days-back day again hides the empty view and makes it the date that the
        // chart button passes on.
        Picker.pick(activity, R.id.ll_select_layout, false, day);
        Wait.until(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.GONE);

        // The chart opens on the picked day rather than yesterday, with chartType true and the
        // balance given at launch.
        activity.findViewById(R.id.imgMore).performClick();
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(IncomeStatisticsActivity.class.getName(), chart.getComponent().getClassName());
        assertTrue(chart.getBooleanExtra("chartType", false));
        assertEquals(day, chart.getStringExtra("date"));
        assertEquals("66.60", chart.getStringExtra("totalBalance"));

        // Row 1 is the first account, because row 0 is the label row.
        AccountTotalRevenueActivityTest.editRemark(list, 1, "主号", "周末出租");
    }
}
