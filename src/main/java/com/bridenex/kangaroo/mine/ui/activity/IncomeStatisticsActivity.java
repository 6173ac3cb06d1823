/*
 * Shows income and order-count statistics for one chosen period as two stacked charts: a line
 * chart with "n:00" hour labels when a full day is chosen, and a column chart labelled by month
 * when a month is chosen. initData reads the chart type, date and balance from the launching
 * intent and asks the presenter for the matching chart. The presenter answers through
 * handleLineChart or handleColumnarChart, which fill the totals and draw income on the first chart
 * view and order count on the second. The time picker replaces the shared date field and requests
 * again, choosing the chart by how many dot-separated parts the picked text has. A gesture
 * listener on both charts stops the surrounding NestedScrollView from taking horizontal swipes.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.base.AppManager;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvLoadingDialog;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.TimeUtils;
import com.bridenex.kangaroo.mine.bean.ColumnarChartTypeBean;
import com.bridenex.kangaroo.mine.bean.LineChartTypeBean;
import com.bridenex.kangaroo.mine.ui.component.DaggerIncomeStatisticsComponent;
import com.bridenex.kangaroo.mine.ui.contract.IncomeStatisticsContract;
import com.bridenex.kangaroo.mine.ui.module.IncomeStatisticsModule;
import com.bridenex.kangaroo.mine.ui.presenter.IncomeStatisticsPresenter;
import com.bridenex.kangaroo.mine.ui.view.TimePickerFragment;
import com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger.AAChartModel;
import com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger.AAChartView;
import com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger.AAOptionsConstructor;
import com.bridenex.kangaroo.utils.aachartcorelib.AAChartConfiger.AASeriesElement;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AACrosshair;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AADataLabels;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AALabels;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAOptions;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AAStyle;
import com.bridenex.kangaroo.utils.aachartcorelib.AAOptionsModel.AATooltip;

import common.AppComponent;
import common.WEActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class IncomeStatisticsActivity extends WEActivity<IncomeStatisticsPresenter> implements IncomeStatisticsContract.View, View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvShowTime, mTvTotalRevenue, mTvTotalOrder;
    private LinearLayout mLlSelectTime;
    private boolean chartType = false;//false=柱形图，true=折线图
    /**
     * date holds the value sent as the request's "date" parameter, with dashes instead of the dots
     * shown in mTvShowTime. week is taken from the last line-chart response and is built into the
     * line tooltip's formatter text.
     */
    private String date = "", week = "";
    private AAChartView aaChartView;//图表控件
    private AAChartView aaChartView2;//图表控件
    private NestedScrollView mNsvScrollView;
    /**
     * It follows the chart last requested, so reopening the picker starts in the matching calendar
     * or month mode.
     */
    private boolean defaultDay = true;//时间选择器默认显示日历（true）还是月份（false）
    /**
     * Filled by IncomeStatisticsActivity_MembersInjector.injectAppManager, which assigns the field
     * directly, so it must stay non-private.
     */
    @Inject
    AppManager appManager;
    private TextView mTvBalance;
    /**
     * Shown in the balance label. The "0.0" start value is replaced in initData by the intent's
     * "totalBalance" extra.
     */
    private String totalbalance="0.0";

    /**
     * Builds the component with a module bound to this view and injects mPresenter and appManager
     * into this activity. initData calls mPresenter, so this injection has to be done before then.
     */
    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerIncomeStatisticsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .incomeStatisticsModule(new IncomeStatisticsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_income_statistics;
    }

    @Override
    protected String initTitle() {

        return "统计";
    }

    /**
     * Views are looked up in setView instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void setView() {
        super.setView();
        // Both chart views and the scroll view are kept because the gesture listener and the chart
        // handlers use them after setup.
        mNsvScrollView = findViewById(R.id.nsv_scrollView);
        mIvBack = findViewById(R.id.iv_back);
        mTvShowTime = findViewById(R.id.tv_show_time);
        mLlSelectTime = findViewById(R.id.ll_select_time);
        mTvTotalRevenue = findViewById(R.id.tv_total_revenue);
        mTvTotalOrder = findViewById(R.id.tv_total_order);
        aaChartView = findViewById(R.id.AAChartView);
        aaChartView2 = findViewById(R.id.AAChartView2);
        mTvBalance = findViewById(R.id.tv_balance);
    }

    @Override
    protected void initData() {
        // The intent decides the first chart: "chartType" true requests a line chart and false a
        // column chart. "date" arrives in the same dotted form that is shown.
        if (getIntent() != null) {
            chartType = getIntent().getBooleanExtra("chartType", false);
            date = getIntent().getStringExtra("date");
            totalbalance = getIntent().getStringExtra("totalBalance");
        }
        // The label is set before the dots are replaced, so it keeps the dotted form while date
        // gets dashes: "yyyy.MM.dd" is shown, and "yyyy-MM-dd" is sent.
        mTvBalance.setText(totalbalance);
        mTvShowTime.setText(date);
        if (date.indexOf(".") != -1) {
            date = date.replaceAll("[.]", "-");
        }
        // A line chart means a day was chosen, so the picker opens on the calendar; a column chart
        // opens it on months.
        if (chartType) {
            defaultDay = true;
        } else {
            defaultDay = false;
        }
        // The dialog stays up until one of the two handlers calls hideLoading.
        showLoading();
        // Here the chart comes from the intent flag. In the picker callback it comes from the
        // number of dot-separated parts in the picked text instead.
        if (chartType) {//折线图
            mPresenter.getLineChart(getChartParams());
        } else {
            mPresenter.getColumnarChart(getChartParams());//柱形图
        }
    }

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLlSelectTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on every tap, so it always uses the current defaultDay.
                TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setTextMargin(33)//文字间距
                        .setTextSize(19)//文字大小
                        .setMaxSelect(1)//最大可选日期数
                        .setTitleText("选择时间区间")//标题栏文字
                        .setSelectTime(true)//是否选择年月日
                        .setShowSwitchDayToMonth(true)//是否显示切换按钮（即显示日历和月份中的切换）
                        .setDefaultDay(defaultDay)//默认显示日历（true）还是月份（false）
                        .setNormalTextColor(getResources().getColor(R.color.color_666666))//普通文字颜色
                        .setSelectTextColor(getResources().getColor(R.color.color_333333))//选中文字颜色
                        .buildr();
                timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void callBackTime(String time, String startTime, String endTime) {
                        // A full date must not be later than yesterday, and a month must not be
                        // later than the current month. A rejected pick returns before date or the
                        // label change, so the previous selection and charts stay. So does an
                        // empty pick.
                        if (!TextUtils.isEmpty(time)) {
                            // More than two dot-separated parts means a full year.month.day;
                            // otherwise the text is treated as year.month.
                            if (time.split("[.]").length > 2) {
                                // Both sides are parsed with the same pattern and compared as
                                // stamps, so a pick equal to yesterday passes while today's date
                                // is larger and is rejected.
                                long startlnmillis=TimeUtils.dateToStamp(time, "yyyy.MM.dd");
                                long endMillis=TimeUtils.dateToStamp(TimeUtils.getYesterdayTime(), "yyyy.MM.dd");
                                if (startlnmillis > endMillis) {
                                    showMessage("时间不可超过"+TimeUtils.getYesterdayTime());
                                    return;
                                }
                            }else{
                                // The current month is parsed as "yyyy.MM", so it parses to the
                                // same stamp as a pick of that month and passes; only a later
                                // month is rejected.
                                long startlnmillis=TimeUtils.dateToStamp(time, "yyyy.MM");
                                long endMillis=TimeUtils.dateToStamp(TimeUtils.getNowTime("yyyy.MM"), "yyyy.MM");
                                if (startlnmillis > endMillis) {
                                    showMessage("时间不可超过本月");
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                        // date must be replaced before getChartParams runs, because the request
                        // reads this field.
                        date = time.replaceAll("[.]", "-");
                        mTvShowTime.setText(time);
                        showLoading();
                        // The label now holds time, so splitting it gives the same part count as
                        // the check above.
                        String[] times = mTvShowTime.getText().toString().split("[.]");
                        if (times.length > 2) {
                            mPresenter.getLineChart(getChartParams());//折线图
                            // defaultDay follows the requested chart, so the next picker opens in
                            // the same mode.
                            defaultDay = true;
                        } else {
                            mPresenter.getColumnarChart(getChartParams());//柱形图
                            defaultDay = false;
                        }
                    }
                });
                // The picker is shown under the tag "show" in this activity's support fragment
                // manager.
                FragmentManager manager=getSupportFragmentManager();
                timePickerFragment.show(manager, "show");
            }
        });
        // One detector and one touch listener serve both charts. Returning the detector's result
        // reports the event as consumed only when onScroll returns true.
        GestureDetector gestureDetector = new GestureDetector(this, new ChartGestureListener());
        View.OnTouchListener gestureOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);//AA图表手势冲突滑动问题
            }
        };
        aaChartView.setOnTouchListener(gestureOnTouchListener);
        aaChartView2.setOnTouchListener(gestureOnTouchListener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * hideLoading runs first, so the dialog closes on both success and failure. On a non-success
     * code only the server message is shown, and the charts and totals keep their earlier content.
     */
    @Override
    public void handleLineChart(BaseResultData resultData) {
        hideLoading();
        if (UrlConstant.CODE_SUCCESS.equals(resultData.getCode())) {
           // The generic result is turned into the typed bean by serializing it to JSON and
           // parsing that back.
           LineChartTypeBean lineChartTypeBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(resultData), LineChartTypeBean.class);
            // week must be set before initLineChart, because the tooltip formatter copies its
            // value into the chart options when they are built.
            week = lineChartTypeBean.getData().getW();
            mTvTotalRevenue.setText("合计收入："+"￥" + lineChartTypeBean.getData().getTotal_income());
            mTvTotalOrder.setText("合计订单：" + lineChartTypeBean.getData().getTotal_num());
            List<Object> data = new LinkedList<>();//y轴数据
            List<Object> data2 = new LinkedList<>();//y轴数据
            List<String> categories = new LinkedList<>();//X轴数据
            int index = 0;
            int count = lineChartTypeBean.getData().getList().size();

            // index is pre-incremented, so labels are 1-based while values are read at index - 1.
            // For example, a list of 3 entries gives "1:00", "2:00", "3:00" paired with entries 0,
            // 1, 2.
            while (index < count) {
                String x = ++index + ":00";
                categories.add(x);//X轴数据
                data.add(lineChartTypeBean.getData().getList().get(index - 1).getTotal_income());//添加y轴数据
                data2.add(lineChartTypeBean.getData().getList().get(index - 1).getTotal_num());
            }
            // The first view gets income with a "￥" prefix in the tooltip, and the second gets
            // order counts with a "单" suffix.
            initLineChart(aaChartView, data, categories,"￥","");
            initLineChart(aaChartView2, data2, categories,"","单");
        } else {
            showMessage(resultData.getMsg());
        }
    }

    /**
     * Follows the same order as handleLineChart: the dialog closes first, and a failure shows only
     * the message.
     */
    @Override
    public void handleColumnarChart(BaseResultData resultData) {
        hideLoading();
        if (UrlConstant.CODE_SUCCESS.equals(resultData.getCode())) {
            ColumnarChartTypeBean columnarChartTypeBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(resultData), ColumnarChartTypeBean.class);
            mTvTotalRevenue.setText("合计收入："+"￥" + columnarChartTypeBean.getData().getTotal_income());
            mTvTotalOrder.setText("合计订单：" + columnarChartTypeBean.getData().getTotal_num());
            List<Object> data = new LinkedList<>();//y轴数据
            List<Object> data2 = new LinkedList<>();//y轴数据
            List<String> categories = new LinkedList<>();//X轴数据
            int index = 0;
            int count = columnarChartTypeBean.getData().getList().size();
            // index++ inside the income read moves index forward, so the order-count read uses
            // index - 1 to reach the same entry. For example, at index 0 the label, income and
            // count all come from entry 0, and the next pass starts at 1.
            while (index < count) {
                categories.add(columnarChartTypeBean.getData().getList().get(index).getMonth());//X轴数据
                data.add(columnarChartTypeBean.getData().getList().get(index++).getTotal_income());//添加y轴数据
                data2.add(columnarChartTypeBean.getData().getList().get(index-1).getTotal_num());
            }
            // For the first view, the labels read like "￥12.5元"; the second view shows counts with
            // the "单" suffix.
            initColumnarChart(aaChartView, data,categories,"￥","元");
            initColumnarChart(aaChartView2, data2,categories,"","单");
        } else {
            showMessage(resultData.getMsg());
        }
    }

    /**
     * 设置请求参数
     *
     * @return 请求参数
     */
    private Map<String, String> getChartParams() {
        // The request carries the token and the current date field. A line or column request
        // differs only in which presenter method receives these parameters.
        Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("date", date);
        return params;
    }

    /**
     * 柱形图
     *
     * @param aaChartView 承载图表的控件
     * @param data        数据集合
     */
    private void initColumnarChart(AAChartView aaChartView, List<Object> data,List<String> categories,String qianDz,String danDz) {
        // Column chart with no tooltip and no legend; each bar shows a value label rotated by -45
        // degrees and lifted 10 units, in the bar colour.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title(" ")//图表主标题
                .backgroundColor(getResources().getColor(R.color.white))
                .subtitle(" ")//图表副标题
                .categories(categories.toArray(new String[categories.size()]))
                .legendEnabled(false)//不显示图例
                .dataLabelsEnabled(true)//显示数据标签
                .tooltipCrosshairs(false)//不显示准星线
                .yAxisTitle("")//Y轴显示单位
                .colorsTheme(new String[]{"#FF6F3B", "#FF6F3B", "#FF6F3B", "FF6F3B"})//设置颜色
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .data(data.toArray(new Object[data.size()]))
                                .dataLabels(new AADataLabels()
                                        .enabled(true)
                                        //配置数据标签样式
                                        .style(new AAStyle()
                                                .color("#FF6F3B")//设置数据标签颜色
                                        )
                                        .rotation(-45f)//数据标签旋转效果
                                        .y(-10f)//调节y轴数据标签
                                ),
                })
                .tooltipEnabled(false);//不显示提示框
         AALabels yAxis=new AALabels()
                .formatter("function () {\n" +
                        "        let yValue = this.value;\n" +
                        "        if (yValue >= 65000&& yValue < 70000) {\n" +
                        "            return \"6万5\";\n" +
                        "        } else if (yValue >= 60000&& yValue < 65000) {\n" +
                        "            return \"6万\";\n" +
                        "        } else if (yValue >= 55000&& yValue < 60000) {\n" +
                        "            return \"5万5\";\n" +
                        "        } else if (yValue >= 50000&& yValue < 55000) {\n" +
                        "            return \"5万\";\n" +
                        "        } else if (yValue >= 45000&& yValue < 50000) {\n" +
                        "            return \"4万5\";\n" +
                        "        } else if (yValue >= 40000&& yValue < 45000) {\n" +
                        "            return \"4万\";\n" +
                        "        } else if (yValue >= 35000&& yValue < 40000) {\n" +
                        "            return \"3万5\";\n" +
                        "        } else if (yValue >= 30000&& yValue < 35000) {\n" +
                        "            return \"3万\";\n" +
                        "        } else if (yValue >= 25000&& yValue < 30000) {\n" +
                        "            return \"2万5\";\n" +
                        "        } else if (yValue >= 20000&& yValue < 25000) {\n" +
                        "            return \"2万\";\n" +
                        "        } else if (yValue >= 15000 && yValue < 20000) {\n" +
                        "            return \"1万5\";\n" +
                        "        } else if (yValue >= 10000 && yValue < 15000) {\n" +
                        "            return \"1万\";\n" +
                        "        } else if (yValue >= 5000 && yValue < 10000) {\n" +
                        "            return \"5000\";\n" +
                        "        } else {\n" +
                        "            return yValue;\n" +
                        "        }\n" +
                        "    }")
                .style(new AAStyle()
                        .color("#FF6F3B")
                );
        // configureChartOptions turns the model into options; the axis settings below are applied
        // on top of the result.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // The y-axis labels are set to plain grey text here.
        aaOptions.yAxis
                .gridLineWidth(0.5f)//y轴横向分割线宽度
                .gridLineColor("#FF6F3B")//y轴横向分割线颜色
                .labels(new AALabels()
                        .style(new AAStyle()
                                .color("#666666")//y 轴文字颜色
                        )
                );
        // The x-axis labels use HTML rendering and the same grey as the y axis.
        AALabels aaLabels = new AALabels()
                .useHTML(true)//开启 HTML 富文本特性
                .style(new AAStyle()
                        .color("#666666")//x 轴文字颜色
                );
        aaOptions.xAxis//配置 x 轴相关内容
                .lineColor("#FF6F3B")
                .lineWidth(1f)
                .labels(aaLabels);
        // The column plot options receive the same values as the series.
        aaOptions.plotOptions.column.data = data.toArray(new Object[data.size()]);
        // This format overrides the value labels. With qianDz "￥" and danDz "元", a bar of 12.5
        // reads "￥12.5元"; with "" and "单" it reads "12.5单".
        aaOptions.plotOptions.column.dataLabels.format = qianDz + "{point.y}" + danDz;
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 折线图
     *
     * @param aaChartView 承载图表的WebView控件
     * @param data        数据集合
     */
    public void initLineChart(AAChartView aaChartView, List<Object> data, List<String> categories, String qianDz, String danDz) {
        // Line chart with hollow markers and no value labels; values are read through the tooltip
        // instead. The single series is stacked "normal".
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("line")
                .title(" ")//图表主标题
                .backgroundColor(getResources().getColor(R.color.white))
                .subtitle(" ")//图表副标题
                .categories(categories.toArray(new String[categories.size()]))
                .legendEnabled(false)//不显示图例
                .dataLabelsEnabled(false)//不显示数据标签
                .tooltipCrosshairs(false)//不显示准星线
                .yAxisTitle("")//Y轴显示单位
                .markerRadius(2.5f)//点半径
                .stacking("normal")
                .markerSymbolStyle("innerBlank")//marker 点类型为：空心
                .colorsTheme(new String[]{"#FF6F3B", "#FF6F3B", "#FF6F3B", "FF6F3B"})//设置颜色
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type("line")
                                .data(data.toArray(new Object[data.size()]))
                });
        // Options are built from the model first; the y-axis, tooltip and x-axis settings below
        // replace parts of them.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxis.labels(new AALabels().style(new AAStyle().color("#666666")))//y 轴文字颜色
                .gridLineWidth(0.5f)//y轴横向分割线宽度
                .gridLineColor("#FF6F3B");//y轴横向分割线颜色
        // The x-axis labels are rotated by 30 degrees, which keeps dense hourly labels such as
        // "1:00" to "24:00" readable.
        AALabels aaLabels = new AALabels()
                .useHTML(true)//开启 HTML 富文本特性
                .style(new AAStyle()
                        .color("#666666")//x 轴文字颜色
                ).rotation(30f);
        // A solid crosshair of width 1.6 marks the hovered x position.
        AACrosshair aaCrosshair=new AACrosshair()
                .width(1.6f)//设置X轴准星宽度
                .dashStyle("Solid");//设置准星样式
        //tooltip配置
        AATooltip aaTooltip = new AATooltip()
                .backgroundColor("#FF6F3B")//设置背景颜色
                .useHTML(true)
                .formatter(" function () {\n" +
                        "        return this.x \n" +
                        "        + ' "+week+"<br/> <center>"+qianDz+"'\n" +
                        "        +  this.y +'"+danDz+" </center>';\n" +
                        "        }")
                .valueDecimals(2)
                .style(new AAStyle()
                        .color("#ffffff")
                        .fontSize(12f)
                );
        MyLog.e(this,"week值为："+week);
        // The custom tooltip replaces the one built from the model.
        aaOptions.tooltip(aaTooltip);
        aaOptions.xAxis//配置 x 轴相关内容
                .lineColor("#FF6F3B")
                .lineWidth(1f)
                .crosshair(aaCrosshair)
                .labels(aaLabels);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * A single dialog is created the first time and then reused by later calls.
     */
    @Override
    public void showLoading() {
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
        } else {
            mVvLoadingDialog = new VvLoadingDialog(this);
            mVvLoadingDialog.show();
        }
    }

    /**
     * Calling this before showLoading creates the dialog but leaves it hidden; cancel runs only
     * while it is showing.
     */
    @Override
    public void hideLoading() {
        if (mVvLoadingDialog == null) {
            mVvLoadingDialog = new VvLoadingDialog(this);
        }
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Lets a chart keep horizontal drags inside the vertical NestedScrollView; other gestures keep
     * the default handling.
     */
    private class ChartGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        //水平滑动图表时禁止外层滚动视图拦截事件
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // A drag counts as horizontal once it has moved more than 100 px from where it started
            // and the latest step still has some x movement. For example, a start at x = 300 and a
            // current x = 150 gives 150, which is a left swipe.
            float distanceXValue = e1.getX() - e2.getX();//起始坐标减去当前坐标
            if (distanceXValue > 100 && Math.abs(distanceX) > 0) {//向左滑动
                // This stops the scroll view from taking over the rest of the gesture, so the
                // chart keeps getting the move events.
                mNsvScrollView.requestDisallowInterceptTouchEvent(true);//请求嵌套滚动视图不要拦截事件
                return true;//表示事件完全消费掉
            } else if (e2.getX() - e1.getX() > 100 && Math.abs(distanceX) > 0) {//向右滑动
                mNsvScrollView.requestDisallowInterceptTouchEvent(true);//请求嵌套滚动视图不要拦截事件
                return true;//表示事件完全消费掉
            }
            // Shorter or vertical drags fall through to the default, which does not consume them,
            // so the scroll view can scroll.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
