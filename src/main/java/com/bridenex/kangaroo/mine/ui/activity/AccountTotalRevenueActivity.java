/*
 * Shows an account's revenue entries as a paged list with totals, a date-range filter and per-row
 * remark editing. initData reads the balance passed in the intent and requests the first page.
 * Pull-to-refresh, load-more and a confirmed date range each rebuild the request from the shared
 * fields page, start_time and end_time before calling the presenter. handleAccountTotalRevenue
 * turns each list reply into adapter rows, replacing the adapter on page 1 and appending
 * otherwise, and updates the empty view and refresh indicators. Confirming a remark stores the row
 * position and text first, so editRemark can patch that row when the reply succeeds.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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
import com.bridenex.kangaroo.mine.bean.AccountTotalRevenueAdapterTypeBean;
import com.bridenex.kangaroo.mine.bean.AccountTotalRevenueBean;
import com.bridenex.kangaroo.mine.ui.adapter.AccountTotalRevenueAdapter;
import com.bridenex.kangaroo.mine.ui.component.DaggerAccountTotalRevenueComponent;
import com.bridenex.kangaroo.mine.ui.contract.AccountTotalRevenueContract;
import com.bridenex.kangaroo.mine.ui.module.AccountTotalRevenueModule;
import com.bridenex.kangaroo.mine.ui.presenter.AccountTotalRevenuePresenter;
import com.bridenex.kangaroo.mine.ui.view.TimePickerFragment;
import com.bridenex.kangaroo.mine.ui.view.VvSetRemarksDialog;

import common.AppComponent;
import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号总收入
 */
public class AccountTotalRevenueActivity extends WEActivity<AccountTotalRevenuePresenter> implements AccountTotalRevenueContract.View, View.OnClickListener {
    private TextView mTvBg;
    private RelativeLayout mRlEmpty;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private AccountTotalRevenueAdapter mTotalRevenueAdapter = null;
    /**
     * One-based page number sent with each list request. Refresh and a new date range reset it to
     * 1, load-more raises it before requesting, and a failed reply on a later page lowers it
     * again.
     */
    private int page = 1;
    /**
     * Fixed number of rows asked for per page; it never changes here.
     */
    private int page_size = 12;
    private TextView mTvShowTime;
    private LinearLayout mLlSelectTime;

    /**
     * Both stay empty until a range is picked, so the first request carries an empty start_time
     * and end_time. After a pick they hold the chosen dates with dots turned into dashes, so
     * yyyy.MM.dd is sent as yyyy-MM-dd.
     */
    private String start_time = "";
    private String end_time = "";
    private RelativeLayout mRlTitleBarLayout;

    private TextView mTvTotalRevenue;
    private TextView mTvOrderNumber;
    private TextView mTvBalance;
    /**
     * Set when a remark is confirmed and read by editRemark, which only receives the reply;
     * clickPosition starts at -1, and editRemark only touches a row when it is 0 or more.
     */
    private String newRemark;
    private int clickPosition = -1;

    /**
     * Starts as "0.0" and is replaced in initData by the "totalBalance" intent extra; it is
     * written back to the balance view each time a non-empty first page arrives.
     */
    private String totalbalance = "0.0";

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The component is built from the app component and a module holding this activity as the
        // contract view, and inject fills mPresenter, which initData and every listener call.
        DaggerAccountTotalRevenueComponent
                .builder()
                .appComponent(appComponent)
                .accountTotalRevenueModule(new AccountTotalRevenueModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        // Every view field is bound here; initView, initData and setListener all dereference them,
        // so they need these lookups done first.
        super.setView();
        mTvBg = findViewById(R.id.tv_bg);
        mRlEmpty = findViewById(R.id.rl_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mTvShowTime = findViewById(R.id.tv_show_time);
        mLlSelectTime = findViewById(R.id.ll_select_layout);
        mRlTitleBarLayout = findViewById(R.id.rl_title_bar);
        mTvTotalRevenue = findViewById(R.id.tv_total_revenue);
        mTvOrderNumber = findViewById(R.id.tv_orders_number);
        mTvBalance = findViewById(R.id.tv_balance);
    }

    @Override
    protected void initView() {
        // The title bar gets an orange background with white title text and back icon, and the
        // divider under it is hidden.
        mRlTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.colorFF6C13));
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvBack.setColorFilter(getResources().getColor(R.color.white));
        findViewById(R.id.view_com_line).setVisibility(View.GONE);
        // Rows are laid out in one vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // The balance is shown from the intent at once, so it is visible before the first reply
        // arrives.
        if (getIntent() != null) {
            totalbalance = getIntent().getStringExtra("totalBalance");
            mTvBalance.setText(totalbalance);
        }
        // 每次进入界面时显示加载框
        showLoading();
        // The first request uses page 1 and the empty date range.
        mPresenter.getAccountTotalRevenue(getAccountTotalRevenueParams());
        // The current time in milliseconds is divided by 1000 to give seconds before formatting as
        // yyyy.MM.dd; now is derived the same way as today.
        String today = TimeUtils.stampToDate(System.currentTimeMillis() / 1000, "yyyy.MM.dd");
        String _30DayAgo = TimeUtils.get30DayAgo(today, "");
        String now = TimeUtils.stampToDate(System.currentTimeMillis() / 1000, "yyyy.MM.dd");
        // The label shows a span from TimeUtils.get30DayAgo of today up to today, followed by a
        // full-width space that the picker callback does not add.
        mTvShowTime.setText(_30DayAgo + " - " + now + "　");
    }

    @Override
    protected void setListener() {
        // onClick acts only on ll_select_layout; clicks on the other views reach its switch and
        // match no case.
        mTvBg.setOnClickListener(this);
        mRlEmpty.setOnClickListener(this);
        mRecyclerView.setOnClickListener(this);
        mRefreshLayout.setOnClickListener(this);
        mLlSelectTime.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the no-more-data flag, so load-more works
                // again after an earlier empty page ended it.
                page = 1;
                mPresenter.getAccountTotalRevenue(getAccountTotalRevenueParams());
                mRefreshLayout.setNoMoreData(false);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the params are built, because
                // getAccountTotalRevenueParams reads the field at call time.
                page++;
                mPresenter.getAccountTotalRevenue(getAccountTotalRevenueParams());
            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is first reported to VdsAgent, then dispatched by view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_select_layout :
                // The picker allows two selections, a start and an end date, and reports them as
                // yyyy.MM.dd strings to the listener below.
                final TimePickerFragment timePickerFragment = new TimePickerFragment.Builder()
                        .setTextMargin(33)
                        .setTextSize(19)
                        .setMaxSelect(2)
                        // 设置标题
                        .setTitleText("选择时间区间")
                        .setSelectTime(true)
                        .setShowSwitchDayToMonth(false)
                        // 设置字体颜色
                        .setNormalTextColor(getResources().getColor(R.color.color_666666))
                        .setSelectTextColor(getResources().getColor(R.color.color_333333))
                        .buildr();
                timePickerFragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void callBackTime(String startData, String endData, String cancel) {
                        // The dates are compared as timestamps parsed from yyyy.MM.dd. An end
                        // before the start, or either date after today, shows a message and
                        // returns, so the label, range and list keep their previous values.
                        if(TimeUtils.dateToStamp(endData,"yyyy.MM.dd")<TimeUtils.dateToStamp(startData,"yyyy.MM.dd")){
                            showMessage("开始时间不可大于结束时间");
                            return;
                        }
                        if (TimeUtils.dateToStamp(endData,"yyyy.MM.dd") > TimeUtils.dateToStamp(TimeUtils.getNowTime("yyyy.MM.dd"),"yyyy.MM.dd")) {
                            showMessage("时间筛选不可超过今日");
                            return;
                        }
                        if (TimeUtils.dateToStamp(startData,"yyyy.MM.dd") > TimeUtils.dateToStamp(TimeUtils.getNowTime("yyyy.MM.dd"),"yyyy.MM.dd")) {
                            showMessage("时间筛选不可超过今日");
                            return;
                        }

                        // A valid range updates the label and both request dates, restarts at page
                        // 1 with the loading dialog shown, and clears the no-more-data flag so
                        // paging can resume under the new range.
                        mTvShowTime.setText(startData + " - " + endData);
                        start_time = startData.replaceAll("[.]","-");
                        end_time = endData.replaceAll("[.]","-");
                        page = 1;
                        showLoading();
                        mPresenter.getAccountTotalRevenue(getAccountTotalRevenueParams());
                        mRefreshLayout.setNoMoreData(false);
                    }
                });
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // The fragment is shown first, then VdsAgent is told about it.
                timePickerFragment.show(supportFragmentManager, "show");
                VdsAgent.showDialogFragment(timePickerFragment, supportFragmentManager, "show");

                break;

        }
    }

    @Override
    public void handleAccountTotalRevenue(BaseResultData baseResultData) {
        hideLoading();

        String code = baseResultData.getCode();
        String msg = baseResultData.getMsg();
        if (UrlConstant.CODE_SUCCESS.equals(code)) {
            String json = GsonSingleton.getInstance().toJson(baseResultData);
           AccountTotalRevenueBean accountTotalRevenueBean = GsonSingleton.getInstance().fromJson(json, AccountTotalRevenueBean.class);
            // No data or an empty list ends both indicators and marks load-more finished. Since &&
            // binds tighter than ||, the empty view shows when there is no adapter, the adapter is
            // empty, or this was page 1; an empty page 3 under 24 loaded rows hides the empty view
            // and keeps the rows.
            if (accountTotalRevenueBean.getData() == null || accountTotalRevenueBean.getData().getList().size() == 0) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                if (mTotalRevenueAdapter == null || mTotalRevenueAdapter != null && mTotalRevenueAdapter.getData().size() == 0 || page == 1) {
                    mRlEmpty.setVisibility(View.VISIBLE);
                } else {
                    mRlEmpty.setVisibility(View.GONE);
                }
                // An empty first page still shows the totals of the range it was asked for.
                if (page == 1 && accountTotalRevenueBean.getData() != null) {
                    mTvTotalRevenue.setText("总收入：" + "￥" + accountTotalRevenueBean.getData().getTotal_income());
                    mTvOrderNumber.setText("订单数：" + accountTotalRevenueBean.getData().getTotal_num());
                }

            } else {
                mRlEmpty.setVisibility(View.GONE);
                // Each server entry is copied field by field into an adapter row, and every row
                // gets item type 1.
                List<AccountTotalRevenueAdapterTypeBean> accountTotalRevenueAdapterTypeBeans = new ArrayList<>();
                for (int i = 0; i < accountTotalRevenueBean.getData().getList().size(); i++) {
                    AccountTotalRevenueAdapterTypeBean accountTotalRevenueAdapterTypeBean = new AccountTotalRevenueAdapterTypeBean();
                        accountTotalRevenueAdapterTypeBean.setDay_num(accountTotalRevenueBean.getData().getList().get(i).getDay_num());
                        accountTotalRevenueAdapterTypeBean.setGame_id(accountTotalRevenueBean.getData().getList().get(i).getGame_id());
                        accountTotalRevenueAdapterTypeBean.setGoods_name(accountTotalRevenueBean.getData().getList().get(i).getGoods_name());
                        accountTotalRevenueAdapterTypeBean.setId(accountTotalRevenueBean.getData().getList().get(i).getId());
                        accountTotalRevenueAdapterTypeBean.setImg_url(accountTotalRevenueBean.getData().getList().get(i).getImg_url());
                        accountTotalRevenueAdapterTypeBean.setNow_week_income(accountTotalRevenueBean.getData().getList().get(i).getNow_week_income());
                        accountTotalRevenueAdapterTypeBean.setRegion_id(accountTotalRevenueBean.getData().getList().get(i).getRegion_id());
                        accountTotalRevenueAdapterTypeBean.setRegion_name(accountTotalRevenueBean.getData().getList().get(i).getRegion_name());
                        accountTotalRevenueAdapterTypeBean.setServer(accountTotalRevenueBean.getData().getList().get(i).getServer());
                        accountTotalRevenueAdapterTypeBean.setServer_id(accountTotalRevenueBean.getData().getList().get(i).getServer_id());
                        accountTotalRevenueAdapterTypeBean.setServer_name(accountTotalRevenueBean.getData().getList().get(i).getServer_name());
                        accountTotalRevenueAdapterTypeBean.setTitle(accountTotalRevenueBean.getData().getList().get(i).getTitle());
                        accountTotalRevenueAdapterTypeBean.setTotal_income(accountTotalRevenueBean.getData().getList().get(i).getTotal_income());
                        accountTotalRevenueAdapterTypeBean.setType(accountTotalRevenueBean.getData().getList().get(i).getType());
                        accountTotalRevenueAdapterTypeBean.setSn(accountTotalRevenueBean.getData().getList().get(i).getSn());
                        accountTotalRevenueAdapterTypeBean.setItemType(1);
                        accountTotalRevenueAdapterTypeBeans.add(accountTotalRevenueAdapterTypeBean);
                    }

                // Page 1, or no adapter yet, writes the totals and balance and replaces the list
                // with a new adapter; later pages only append their rows to the existing adapter.
                if (mTotalRevenueAdapter == null || page == 1) {
                    //账号总收入
                    String formatStringPrice = "总收入：" + "￥" + accountTotalRevenueBean.getData().getTotal_income();
                    String formatStringNumber = "订单数：" + accountTotalRevenueBean.getData().getTotal_num();
                    mTvTotalRevenue.setText(formatStringPrice);
                    mTvOrderNumber.setText(formatStringNumber);
                    mTvBalance.setText(totalbalance);
                    mTotalRevenueAdapter = new AccountTotalRevenueAdapter(accountTotalRevenueAdapterTypeBeans);
                    mRecyclerView.setAdapter(mTotalRevenueAdapter);
                    // The child-click listener is attached only to a newly built adapter, and it
                    // reads mTotalRevenueAdapter at click time, so positions refer to the adapter
                    // on screen.
                    mTotalRevenueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                            switch (view.getId()) {
                                // Only the remark button of a row is handled; other child clicks
                                // do nothing.
                                case R.id.ll_setremark:
                                    final VvSetRemarksDialog vvSetRemarksDialog = new VvSetRemarksDialog(AccountTotalRevenueActivity.this);
                                    //点击编辑备注
                                    vvSetRemarksDialog.show();
                                    VdsAgent.showDialog(vvSetRemarksDialog);
                                    // The dialog is prefilled with the row's server field, the
                                    // field editRemark overwrites with the new remark.
                                    vvSetRemarksDialog.setRemarkText(mTotalRevenueAdapter.getData().get(position).getServer());
                                    vvSetRemarksDialog.setConfirmListener(new VvSetRemarksDialog.SetConfirmListener() {
                                        @Override
                                        public void confirmListener(String remark) {
                                            vvSetRemarksDialog.cancel();
                                            // Position and text are saved before the request
                                            // because editRemark gets only the server reply.
                                            clickPosition = position;
                                            newRemark = remark;
                                            showLoading();
                                            // The row's id is sent as the goods_id of the remark
                                            // request.
                                            mPresenter.editRemark(remarkParams(String.valueOf(mTotalRevenueAdapter.getData().get(position).getId()),remark));
                                        }

                                        @Override
                                        public void cancleListener() {
                                            vvSetRemarksDialog.cancel();
                                        }
                                    });
                                    break;

                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    mTotalRevenueAdapter.addData(accountTotalRevenueAdapterTypeBeans);
                }

                // Both indicators are ended, whichever gesture started this load.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                if (accountTotalRevenueBean.getData().getList().size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // A code other than success shows the server message, ends both indicators and steps
            // back from a page that did not load, so the next load-more asks for it again.
            UiUtils.makeText(msg);
            // Both indicators are ended here too, so a failed load does not leave a spinner
            // showing.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void editRemark(BaseResultData baseResultData) {

        UiUtils.makeText(baseResultData.getMsg());
        hideLoading();
        if (UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode()) && clickPosition>=0 && mTotalRevenueAdapter.getData()!= null) {
            AccountTotalRevenueAdapterTypeBean accountTotalRevenueAdapterTypeBean = mTotalRevenueAdapter.getData().get(clickPosition);
            accountTotalRevenueAdapterTypeBean.setServer(newRemark);
            mTotalRevenueAdapter.notifyItemChanged(clickPosition);
        }
    }

    //修改账号备注
    private Map<String, String> remarkParams(String bill_id, String content) {
        // Remark request body: the shared token, the row id under goods_id, and the new text under
        // remark.
        Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("goods_id", bill_id);
        params.put("remark", content);
        return params;
    }

    private Map<String, String> getAccountTotalRevenueParams() {
        // Built fresh from the current fields on each call, so page and the date range must be set
        // before this runs; page 12 is sent as "12".
        final Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("page", page + "");
        params.put("page_size",page_size + "");
        params.put("start_time",start_time);
        params.put("end_time",end_time);
        return params;
    }

    @Override
    public void showLoading() {
        // The dialog is reused if it exists and created on first use. Either way, the show is
        // reported to VdsAgent, as the remark dialog's is.
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
            VdsAgent.showDialog(mVvLoadingDialog);
        } else {
            mVvLoadingDialog = new VvLoadingDialog(this);
            mVvLoadingDialog.show();
            VdsAgent.showDialog(mVvLoadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        // A missing dialog is created first so isShowing can be checked; cancel runs only when it
        // is showing, so an extra call does nothing.
        if (mVvLoadingDialog == null) {
            mVvLoadingDialog = new VvLoadingDialog(this);
        }
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the check before anything is displayed.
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
        // Closing the screen just finishes this activity.
        finish();
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view id bound in setView.
        return R.layout.activity_account_totalrevenue;
    }

    @Override
    protected String initTitle() {
        // Title text shown in the base activity's title bar.
        return "账号总收入";
    }
}
