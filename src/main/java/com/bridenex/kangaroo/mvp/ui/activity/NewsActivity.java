/*
 * Shows the message centre as a paged list with pull-to-refresh and load-more, 10 items per page,
 * each request carrying UrlConstant.BASE_TOKEN. The refresh and load-more listeners change page,
 * then ask the presenter. getNes then uses page and the returned totalPage to replace, append or
 * stop. A tapped item opens the intent built by NewsIntentUtils. The public-account image button
 * fetches a QR image URL and shows it in OfficialAccountDialog.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.NesMessageBean;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.NewsIntentUtils;
import com.bridenex.kangaroo.mvp.entity.PublicNumberBean;
import com.bridenex.kangaroo.mvp.ui.adapter.NewMessageAdapter;
import com.bridenex.kangaroo.mvp.ui.component.DaggerNewsComponent;
import com.bridenex.kangaroo.mvp.ui.contract.NewsContract;
import com.bridenex.kangaroo.mvp.ui.module.NewsModule;
import com.bridenex.kangaroo.mvp.ui.presenter.NewsPresenter;
import com.bridenex.kangaroo.mvp.ui.view.OfficialAccountDialog;

import common.AppComponent;
import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

/**
 * 消息
 */
public class NewsActivity extends WEActivity<NewsPresenter> implements NewsContract.View {
    private NewMessageAdapter messageAdapter;
    private RecyclerView refreshView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based number of the page being requested: refresh resets it to 1 and load-more
     * increments it before each request.
     */
    private int page = 1;
    /**
     * Page count from the latest response, compared with page in getNes.
     */
    private int totalPage = 1;
    RelativeLayout mRlEmpty;
    public static boolean isForeground = false;
    private ImageView tv_back,iv_publicimg;
    private TextView tv_title;


    @Override
    protected int getLayoutId() {
        return R.layout.messagenewsfragment;
    }

    @Override
    protected void initView() {
        // Uses refreshView, so it relies on setView having bound the views first.
        refreshView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_devider_red));
        refreshView.addItemDecoration(divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshView.setLayoutManager(layoutManager);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerNewsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newsModule(new NewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mRlEmpty = findViewById(R.id.rl_empty);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        refreshView = findViewById(R.id.refreshView);
        tv_back=findViewById(R.id.tv_back);
        tv_title=findViewById(R.id.tv_title);
        iv_publicimg=findViewById(R.id.iv_publicimg);

        // The back button is hidden and the title set in code.
        tv_back.setVisibility(View.GONE);
        tv_title.setText("消息中心");

    }

    @Override
    protected void initData() {
        // The adapter is attached before the first request so getNes always has one to fill.
        messageAdapter = new NewMessageAdapter(R.layout.tiem_message);
        refreshView.setAdapter(messageAdapter);
        mPresenter.getNewMessge(getSearchParams());
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets to the first page and clears the no-more-data state so load-more works
                // again after a refresh.
                page = 1;
                mPresenter.getNewMessge(getSearchParams());
                smartRefreshLayout.setNoMoreData(false);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request, so getNes sees the page that was asked for.
                page++;
                mPresenter.getNewMessge(getSearchParams());
            }
        });

        iv_publicimg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends only the token; the reply arrives in getWxGZH.
                mPresenter.getWxGZH(addParams());
            }
        });

    }

    /**
     * Loading callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks for null; no message is displayed.
        Preconditions.checkNotNull(message);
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
     * Reads page when called, so with page 3 this gives page "3" and page_size "10".
     */
    private Map<String, String> getSearchParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("page", page + "");
        params.put("page_size", "10");
        return params;
    }

    private Map<String, String> addParams() {
        Map<String, String> p = new TreeMap<>();
        p.put("token", UrlConstant.BASE_TOKEN);
        return p;
    }

    @Override
    public void getNes(BaseResultData baseResultData) {
        // Re-parses the generic result as NesMessageBean to read the page count and items.
        NesMessageBean messageBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), NesMessageBean.class);
        totalPage = messageBean.getData().getTotal_page();
        // The first page replaces the list and ends both refresh and load-more indicators.
        if (page == 1) {
            messageAdapter.setNewData(messageBean.getData().getData());
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        } else {
            // With totalPage 3, a request for page 4 ends loading with no-more-data and leaves the
            // list unchanged.
            if (page > totalPage) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData(); // 没有更多数据了
            } else {
                messageAdapter.addData(messageBean.getData().getData()); // 下一页数据
                messageAdapter.notifyDataSetChanged(); // 刷新数据源
                smartRefreshLayout.finishLoadMore(); // 停止加载更多
            }
        }


        // Set again on every response; it reads the adapter's current data at click time, so
        // positions match the list shown.
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null intent means the item has no target, and nothing is started.
                Intent intent=NewsIntentUtils.getJumpIntent(NewsActivity.this, messageAdapter.getData().get(position));
                if (intent!=null){
                    startActivity(intent);
                }
            }
        });

    }



    @Override
    public void getWxGZH(BaseResultData baseResultData) {
        // Only a CODE_SUCCESS reply is parsed; any other code shows a retry toast.
        if (UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode())){
            PublicNumberBean numberBean=GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData),PublicNumberBean.class);
            String img_url=numberBean.getData().getImg();
            // An empty image URL shows no dialog.
            if (!TextUtils.isEmpty(img_url)){
                OfficialAccountDialog dialog = new OfficialAccountDialog(this);
                // The dialog is shown before the QR image is set on it.
                dialog.show();
                VdsAgent.showDialog(dialog);
                dialog.setQrImg(img_url);
            }
        }else{
            UiUtils.makeText("数据有误，请稍后重试！");
        }
    }

}
