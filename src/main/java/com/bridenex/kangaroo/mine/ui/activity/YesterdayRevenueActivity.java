/*
 * Shows a paged list of per-item revenue records for one day or one month, with the period's
 * totals and a balance handed over by the caller. initData, the refresh and load-more listeners
 * and the date picker all build the same request from the shared page, page_size and data_time
 * fields and pass it to the presenter. The presenter answers through handleYesterdayRevenue, which
 * builds a new adapter for page 1 and appends rows for later pages. A remark edit stores the row
 * position and text in fields before the request, and editRemark applies them only when the server
 * reports success.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvLoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.TimeUtils;
import com.bridenex.kangaroo.mine.bean.YesterdayRevenueAdapterTypeBean;
import com.bridenex.kangaroo.mine.bean.YesterdayRevenueBean;
import com.bridenex.kangaroo.mine.ui.adapter.YesterdayRevenueAdapter;
import com.bridenex.kangaroo.mine.ui.component.DaggerYesterdayRevenueComponent;
import com.bridenex.kangaroo.mine.ui.contract.YesterdayRevenueContract;
import com.bridenex.kangaroo.mine.ui.module.YesterdayRevenueModule;
import com.bridenex.kangaroo.mine.ui.presenter.YesterdayRevenuePresenter;
import com.bridenex.kangaroo.mine.ui.view.TimePickerFragment;
import com.bridenex.kangaroo.mine.ui.view.VvSetRemarksDialog;

import common.AppComponent;
import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's View for the presenter and as the click listener for the date selector
 * and the chart icon; mPresenter and mVvLoadingDialog come from the WEActivity base.
 */
public class YesterdayRevenueActivity extends WEActivity<YesterdayRevenuePresenter> implements YesterdayRevenueContract.View,View.OnClickListener
{

    /**
     * The base title bar's extra icon, turned into a chart button that opens
     * IncomeStatisticsActivity.
     */
    private ImageView imgMore;

    private TextView mTvBg;
    private TextView mTvShowTime;
    private RelativeLayout mRlEmpty;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout mLlSelectTime;
    private RelativeLayout mRlTitleBarLayout;

    private TextView mTvTotalRevenue;
    private TextView mTvOrderNumber;
    private TextView mTvBalance;
    private YesterdayRevenueAdapter mYesterdayRevenueAdapter = null;
    /**
     * One-based page number sent as "page": reset to 1 on pull-to-refresh and on a new date,
     * raised by load-more, and stepped back when a request fails.
     */
    private int page = 1;
    /**
     * Fixed number of rows asked for per request.
     */
    private int page_size = 12;
    /**
     * Date filter sent as "date": empty until the user picks one, then the picker text with dots
     * turned into dashes, so "yyyy.MM.dd" becomes "yyyy-MM-dd" and a month "yyyy.MM" becomes
     * "yyyy-MM".
     */
    private String data_time = "";
    /**
     * Passed back to the picker so it reopens in day mode after a day was picked and in month mode
     * after a month.
     */
    private boolean defaultDay = true;
    /**
     * False until a date is picked; once true, the totals label and header row use the picked date
     * instead of the fixed label.
     */
    private boolean isShowTitleTime = false;
    /**
     * Remark text from the dialog, kept so editRemark can write it into the row after the server
     * accepts it.
     */
    private String newRemark;
    /**
     * Row whose remark is being edited; -1 means none yet, and editRemark skips the update in that
     * case.
     */
    private int clickPosition = -1;
    /**
     * Balance read from the "totalBalance" extra, shown on screen and forwarded to the statistics
     * screen.
     */
    private String totalbalance = "0.0";

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this view and injects the presenter into
        // this activity.
        DaggerYesterdayRevenueComponent
                .builder()
                .appComponent(appComponent)
                .yesterdayRevenueModule(new YesterdayRevenueModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String initTitle() {
        // Starting title; picking a date replaces it with the date followed by the same suffix.
        return "今日收入";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yesterday_revenue;
    }

    @Override
    protected void setView() {
        // Views are looked up after the base has done its own binding; every later method uses
        // these fields without null checks.
        super.setView();
        imgMore = findViewById(R.id.imgMore);
        mTvBg = findViewById(R.id.tv_bg);
        mTvShowTime = findViewById(R.id.tv_show_time);
        mRlEmpty = findViewById(R.id.rl_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        mLlSelectTime = findViewById(R.id.ll_select_layout);
        mRlTitleBarLayout = findViewById(R.id.rl_title_bar);

        mTvTotalRevenue = findViewById(R.id.tv_yesterday_revenue);
        mTvOrderNumber = findViewById(R.id.tv_orders_number);
        mTvBalance = findViewById(R.id.tv_balance);

    }

    @Override
    protected void initView() {
        imgMore.setImageResource(R.mipmap.icon_chart);
        imgMore.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts the date label at yesterday; the picker code parses this value with the
        // "yyyy.MM.dd" pattern, and the chart button counts its dot-separated parts.
        mTvShowTime.setText(TimeUtils.getYesterdayTime());
    }

    @Override
    protected void initData() {
        if(getIntent() != null)
        {
            // The balance comes from the caller; the first request then goes out with page 1 and
            // an empty date.
            totalbalance = getIntent().getStringExtra("totalBalance");
            mTvBalance.setText(totalbalance);
        }
        // The loading dialog shown here is hidden at the start of handleYesterdayRevenue.
        showLoading();
        mPresenter.getYesterdayRevenue(getYesterdayRevenueParams());
    }

    @Override
    protected void setListener() {
        // Recolors the shared title bar, title text and back icon, and hides its divider line.
        mRlTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.colorFF6C13));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvBack.setColorFilter(getResources().getColor(R.color.white));
        findViewById(R.id.view_com_line).setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                // Resetting to page 1 makes the response replace the adapter, and clearing the
                // no-more-data flag lets load-more work again after an earlier end of list.
                page = 1;
                mPresenter.getYesterdayRevenue(getYesterdayRevenueParams());
                mRefreshLayout.setNoMoreData(false);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                // The page is raised before the request; if the response fails,
                // handleYesterdayRevenue lowers it again.
                page++;
                mPresenter.getYesterdayRevenue(getYesterdayRevenueParams());
            }
        });
        // Only ll_select_layout and imgMore have cases in onClick; clicks on the other registered
        // views match no case and do nothing.
        imgMore.setOnClickListener(this);
        mTvBg.setOnClickListener(this);
        mLlSelectTime.setOnClickListener(this);
        mRlEmpty.setOnClickListener(this);
        mRecyclerView.setOnClickListener(this);
        mRefreshLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.ll_select_layout:
                // Single-selection picker with a day/month switch; defaultDay restores the mode of
                // the last accepted pick.
                TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setTextMargin(33)
                        .setTextSize(19)
                        .setMaxSelect(1)
                        .setTitleText("选择时间区间")
                        .setSelectTime(true)
                        .setShowSwitchDayToMonth(true)
                        .setDefaultDay(defaultDay)
                        .setNormalTextColor(getResources().getColor(R.color.color_666666))
                        .setSelectTextColor(getResources().getColor(R.color.color_333333))
                        .buildr();
                timePickerFragment .setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener()
                {
                    @Override
                    public void callBackTime(String s_time, String e_time, String status)
                    {
                        // An empty start time skips both range checks and goes straight on to the
                        // new query.
                        if(!TextUtils.isEmpty(s_time))
                        {
                            // three parts (yyyy.MM.dd) means a day was picked, otherwise a month (yyyy.MM)
                            if(s_time.split("[.]").length > 2)
                            {
                                defaultDay = true;
                                // A day later than yesterday is refused: a message is shown and
                                // the return leaves page, date and labels unchanged.
                                if(TimeUtils.dateToStamp(s_time,"yyyy.MM.dd") > TimeUtils.dateToStamp(TimeUtils.getYesterdayTime(),"yyyy.MM.dd"))
                                {
                                    showMessage("时间不可超过"+TimeUtils.getYesterdayTime());
                                    return;
                                }
                            }else{
                                defaultDay = false;
                                // In month mode the picked month is compared with the current
                                // month, and any later month is refused the same way.
                                if(TimeUtils.dateToStamp(s_time,"yyyy.MM") > TimeUtils.dateToStamp(TimeUtils.getNowTime("yyyy.MM"),"yyyy.MM"))
                                {
                                    showMessage("时间不可超过本月");
                                    return;
                                }
                            }
                        }
                        // A new date starts over: page 1, load-more re-enabled, the label shows
                        // the picker text and the request uses the dashed date.
                        page = 1;
                        data_time = s_time.replaceAll("[.]", "-");
                        mRefreshLayout.setNoMoreData(false);
                        mTvShowTime.setText(s_time);
                        showLoading();
                        mPresenter.getYesterdayRevenue(getYesterdayRevenueParams());
                        // The title shows the date with slashes, so "yyyy-MM-dd" becomes
                        // "yyyy/MM/dd" followed by the income suffix.
                        mTvTitle.setText(data_time.replaceAll("[-]","/")+"收入");
                        isShowTitleTime = true;
                        // Relabels only the first row of item type 0, then stops, so its label
                        // matches the new date before the response arrives.
                        if(mYesterdayRevenueAdapter != null)
                        {
                            for (int i = 0;i < mYesterdayRevenueAdapter.getData().size();i++)
                            {
                                if(mYesterdayRevenueAdapter.getData().get(i).getItemType() == 0)
                                {
                                    mYesterdayRevenueAdapter.getData().get(i).setTime_income(data_time.replaceAll("[-]","/")+"收入");
                                    mYesterdayRevenueAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                timePickerFragment.show(fragmentManager,"show");
                break;
            case R.id.imgMore:
                // chartType is true when the label has three dot-separated parts (a day) and false
                // for a month; the balance and label text go with it.
                UiUtils.startActivity(new Intent(this, IncomeStatisticsActivity.class)
                        .putExtra("chartType",mTvShowTime.getText().toString().split("[.]").length > 2  ? true : false)
                        .putExtra("totalBalance",totalbalance)
                        .putExtra("date",mTvShowTime.getText().toString()));
                break;
        }
    }

    @Override
    public void handleYesterdayRevenue(BaseResultData data)
    {
        // Hides the loading dialog, then branches on the result code: empty data, a page of rows,
        // or a failure.
        hideLoading();
        if(UrlConstant.CODE_SUCCESS.equals(data.getCode()))
        {
            // Serializes the generic result back to JSON and parses it into the typed bean so the
            // nested data and list fields can be read.
            YesterdayRevenueBean bean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(data),YesterdayRevenueBean.class);
            if(bean.getData() == null || bean.getData().getList().size() == 0)
            {
                // An empty answer ends both indicators and marks the list as finished, so
                // load-more stops until a refresh or new date clears the flag.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                // The empty view shows when there is no adapter, the adapter holds no rows, or
                // this was page 1; an empty later page keeps the loaded rows visible.
                if( mYesterdayRevenueAdapter == null || (mYesterdayRevenueAdapter != null && (mYesterdayRevenueAdapter.getData().size() == 0 || page == 1)))
                {
                    mRlEmpty.setVisibility(View.VISIBLE);
                }else{
                    mRlEmpty.setVisibility(View.GONE);
                }
                // An empty first page still shows the totals of the date it was asked for.
                if(page == 1 && bean.getData() != null)
                {
                    mTvTotalRevenue.setText((isShowTitleTime ? data_time.replaceAll("[-]","/") : "今日")+"收入：￥"+bean.getData().getTotal_income());
                    mTvOrderNumber.setText("订单数："+bean.getData().getTotal_num());
                }
                return;
            }
            mRlEmpty.setVisibility(View.GONE);
            // Each server record is copied into an adapter row of item type 1; the record's
            // total_income becomes the row's item_total_income.
            List<YesterdayRevenueAdapterTypeBean> list = new ArrayList<>();
            for (int i = 0;i < bean.getData().getList().size();i++)
            {
                YesterdayRevenueAdapterTypeBean yesterdayRevenueAdapterTypeBean = new YesterdayRevenueAdapterTypeBean();
                yesterdayRevenueAdapterTypeBean.setDay_num(bean.getData().getList().get(i).getDay_num());
                yesterdayRevenueAdapterTypeBean.setGame_id(bean.getData().getList().get(i).getGame_id());
                yesterdayRevenueAdapterTypeBean.setGoods_name(bean.getData().getList().get(i).getGoods_name());
                yesterdayRevenueAdapterTypeBean.setId(bean.getData().getList().get(i).getId());
                yesterdayRevenueAdapterTypeBean.setImg_url(bean.getData().getList().get(i).getImg_url());
                yesterdayRevenueAdapterTypeBean.setNow_week_income(bean.getData().getList().get(i).getNow_week_income());
                yesterdayRevenueAdapterTypeBean.setRegion_id(bean.getData().getList().get(i).getRegion_id());
                yesterdayRevenueAdapterTypeBean.setRegion_name(bean.getData().getList().get(i).getRegion_name());
                yesterdayRevenueAdapterTypeBean.setServer(bean.getData().getList().get(i).getServer());
                yesterdayRevenueAdapterTypeBean.setServer_id(bean.getData().getList().get(i).getServer_id());
                yesterdayRevenueAdapterTypeBean.setServer_name(bean.getData().getList().get(i).getServer_name());
                yesterdayRevenueAdapterTypeBean.setTitle(bean.getData().getList().get(i).getTitle());
                yesterdayRevenueAdapterTypeBean.setItem_total_income(bean.getData().getList().get(i).getTotal_income());

                yesterdayRevenueAdapterTypeBean.setType(bean.getData().getList().get(i).getType());
                yesterdayRevenueAdapterTypeBean.setSn(bean.getData().getList().get(i).getSn());
                yesterdayRevenueAdapterTypeBean.setItemType(1);
                list.add(yesterdayRevenueAdapterTypeBean);
            }
            // The first page, or the first successful answer, sets the totals and balance and
            // swaps in a new adapter, which drops any rows of an earlier date.
            if(mYesterdayRevenueAdapter == null || page == 1)
            {
                if(isShowTitleTime == false)
                {
                    mTvTotalRevenue.setText("今日收入：￥"+bean.getData().getTotal_income());
                }else{
                    mTvTotalRevenue.setText(data_time.replaceAll("[-]","/")+"收入：￥"+bean.getData().getTotal_income());
                }
                mTvOrderNumber.setText("订单数："+bean.getData().getTotal_num());

                mTvBalance.setText(totalbalance);
                mYesterdayRevenueAdapter = new YesterdayRevenueAdapter(list);
                mRecyclerView.setAdapter(mYesterdayRevenueAdapter);
                mYesterdayRevenueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                    {
                        // Only taps on the remark area are handled; the dialog is filled with the
                        // row's current server value, which is what the remark edit replaces.
                        if(view.getId() == R.id.ll_setremark)
                        {
                            VvSetRemarksDialog vvSetRemarksDialog = new VvSetRemarksDialog(YesterdayRevenueActivity.this);
                            vvSetRemarksDialog.show();
                            vvSetRemarksDialog.setRemarkText(mYesterdayRevenueAdapter.getData().get(position).getServer());
                            vvSetRemarksDialog.setConfirmListener(new VvSetRemarksDialog.SetConfirmListener() {
                                @Override
                                public void confirmListener(String remarks)
                                {
                                    vvSetRemarksDialog.cancel();
                                    // Position and text are stored before the request, because
                                    // editRemark only gets the server result and needs them to
                                    // update the row.
                                    clickPosition = position;
                                    newRemark = remarks;
                                    showLoading();
                                    // The row's id is sent as goods_id together with the new
                                    // remark text.
                                    mPresenter.editRemark(remarkParams(String.valueOf(mYesterdayRevenueAdapter.getData().get(position).getId()),remarks));
                                }

                                @Override
                                public void cancleListener() {
                                    vvSetRemarksDialog.cancel();
                                }
                            });
                        }
                    }
                });
                // Gives a freshly built adapter the same header label the picker set, so the label
                // survives a refresh after a date was picked.
                if(isShowTitleTime == true && mYesterdayRevenueAdapter != null)
                {
                    for (int i = 0;i < mYesterdayRevenueAdapter.getData().size();i++)
                    {
                        if(mYesterdayRevenueAdapter.getData().get(i).getItemType() == 0)
                        {
                            mYesterdayRevenueAdapter.getData().get(i).setTime_income(data_time.replaceAll("[-]","/")+"收入");
                            mYesterdayRevenueAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }else{
                // Later pages are appended after the rows already shown.
                mYesterdayRevenueAdapter.addData(list);
            }
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if(bean.getData().getList().size() == 0)
            {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            // A failed page ends both indicators and is stepped back, so load-more asks for it again.
            showMessage(data.getMsg());
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Undoes the load-more increment so the next load-more asks for the same page again;
            // page never drops below 1.
            if(page > 1)
            {
                page--;
            }
        }
    }

    @Override
    public void editRemark(BaseResultData data)
    {
        // The server message is shown whatever the result; the row only changes when the code
        // reports success.
        UiUtils.makeText(data.getMsg());
        hideLoading();
        if (UrlConstant.CODE_SUCCESS.equals(data.getCode()))
        {
            if(clickPosition >= 0 && mYesterdayRevenueAdapter.getData() != null)
            {
                // Writes the confirmed text into the server field of the stored row and redraws
                // just that row.
                mYesterdayRevenueAdapter.getData().get(clickPosition).setServer(newRemark);
                mYesterdayRevenueAdapter.notifyItemChanged(clickPosition);
            }
        }
    }

    private Map<String,String> remarkParams(String goods_id,String remark)
    {
        // Request body for a remark edit: the shared token, the row id as goods_id and the new
        // remark.
        Map<String,String> map = new HashMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        map.put("goods_id",goods_id);
        map.put("remark",remark);
        return map;
    }

    private Map<String,String> getYesterdayRevenueParams()
    {
        // Request body for the revenue list; page and page_size are sent as strings, and date is
        // empty until a date is picked.
        Map<String,String> map = new HashMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        map.put("page",""+page);
        map.put("page_size",""+page_size);
        map.put("date",data_time);
        return map;
    }

    @Override
    public void showLoading() {
        // Creates the loading dialog on first use and reuses it afterwards.
        if(mVvLoadingDialog != null)
        {
            mVvLoadingDialog.show();
        }else {
            mVvLoadingDialog = new VvLoadingDialog(this);
            mVvLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Creates a dialog if none exists, so the isShowing check always has an object; cancel
        // runs only when the dialog is showing.
        if(mVvLoadingDialog == null)
        {
            mVvLoadingDialog = new VvLoadingDialog(this);
        }
        if(mVvLoadingDialog.isShowing())
        {
            mVvLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent, then starts it through UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closes this screen when the presenter asks the view to finish.
        finish();
    }
}
