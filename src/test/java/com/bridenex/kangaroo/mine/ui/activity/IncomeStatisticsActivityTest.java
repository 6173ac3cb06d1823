/*
 * Tests the income statistics screen. It is opened with a chartType flag, a date and a balance.
 * The chart options handed to its two WebViews are cut from the loaded page as JSON. A day gives
 * 24 hourly line points and a month gives six monthly columns. The picker must refuse days after
 * yesterday and months after the current one.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridenex.kangaroo.Picker;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.Wait;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.TimeUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IncomeStatisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // BASE_TOKEN is a static shared by all tests, so each test sets it again.
        UrlConstant.BASE_TOKEN = "token-1001";
    }

    private IncomeStatisticsActivity open(boolean day, String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeStatisticsActivity.class)
                .putExtra("chartType", day).putExtra("date", date).putExtra("totalBalance", "88.00");
        return Robolectric.buildActivity(IncomeStatisticsActivity.class, intent).setup().get();
    }

    /** The options the chart view's page was given. */
    static JsonObject options(IncomeStatisticsActivity activity, int id) {
        WebView chart = activity.findViewById(id);
        // The page loads asynchronously, so this polls until loadDataWithBaseURL has been called.
        Wait.until(() -> shadowOf(chart).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(chart).getLastLoadDataWithBaseURL().data;
        // The JSON is the text from the page's first '{' to its last '}', so braces outside the
        // options object would break the parse.
        return new JsonParser().parse(page.substring(page.indexOf('{'), page.lastIndexOf('}') + 1)).getAsJsonObject();
    }

    private static String text(IncomeStatisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dayGivesHourlyLinesMonthGivesColumns() {
        // yesterday's seed rentals: 12.00 at 10h, 20.50 and 8.00 at 14h, 15.00 at 22h
        IncomeStatisticsActivity activity = open(true, TimeUtils.getYesterdayTime());
        JsonObject income = options(activity, R.id.AAChartView);
        // 12.00 + 20.50 + 8.00 + 15.00 = 55.50 over 4 orders.
        assertEquals("合计收入：￥55.50", text(activity, R.id.tv_total_revenue));
        assertEquals("合计订单：4", text(activity, R.id.tv_total_order));
        assertEquals("88.00", text(activity, R.id.tv_balance));
        assertEquals("line", income.getAsJsonObject("chart").get("type").getAsString());
        assertEquals(24, income.getAsJsonObject("xAxis").getAsJsonArray("categories").size());
        assertEquals("24:00", income.getAsJsonObject("xAxis").getAsJsonArray("categories").get(23).getAsString());
        // Index 14 sums the two 14h rentals, 20.50 + 8.00 = 28.5. With index 23 labelled 24:00,
        // each point carries the label of the end of its hour.
        assertEquals(28.5, income.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").get(14).getAsDouble(), 0);
        JsonObject orders = options(activity, R.id.AAChartView2);
        // The second chart counts orders per hour: 2 in the same slot.
        assertEquals(2, orders.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").get(14).getAsInt());

        activity = open(false, TimeUtils.getNowTime("yyyy.MM"));
        JsonObject months = options(activity, R.id.AAChartView);
        assertEquals("column", months.getAsJsonObject("chart").get("type").getAsString());
        // Six columns, the last being the current month. Calendar.MONTH is zero-based, hence the +
        // 1 below.
        assertEquals(6, months.getAsJsonObject("xAxis").getAsJsonArray("categories").size());
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1 + "月",
                months.getAsJsonObject("xAxis").getAsJsonArray("categories").get(5).getAsString());
        // {point.y} is left for the chart to fill, so each column's label shows its own value.
        assertEquals("￥{point.y}元", months.getAsJsonObject("plotOptions").getAsJsonObject("column")
                .getAsJsonObject("dataLabels").get("format").getAsString());
    }

    @Test
    public void pickerRefusesLaterThanYesterdayOrThisMonth() {
        IncomeStatisticsActivity activity = open(true, TimeUtils.getYesterdayTime());
        // Waiting for the first chart makes sure the initial load is done before the picker is
        // used.
        options(activity, R.id.AAChartView);

        // Today is one day past the limit for the day view, and the toast names yesterday.
        Picker.pick(activity, R.id.ll_select_time, false, TimeUtils.getNowTime("yyyy.MM.dd"));
        assertEquals("时间不可超过" + TimeUtils.getYesterdayTime(), ShadowToast.getTextOfLatestToast());
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        // true switches the picker to months before next month is tapped.
        Picker.pick(activity, R.id.ll_select_time, true, new SimpleDateFormat("yyyy.MM").format(next.getTime()));
        assertEquals("时间不可超过本月", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the label at yesterday.
        assertEquals(TimeUtils.getYesterdayTime(), text(activity, R.id.tv_show_time));

        Picker.pick(activity, R.id.ll_select_time, true, TimeUtils.getNowTime("yyyy.MM"));
        assertEquals(TimeUtils.getNowTime("yyyy.MM"), text(activity, R.id.tv_show_time));
        // options waits only for some page, so it is repolled until the reloaded page has column
        // type.
        Wait.until(() -> options(activity, R.id.AAChartView).getAsJsonObject("chart").get("type").getAsString().equals("column"));
    }
}
