/*
 * Shows the detail screen for one rental listing. It reads a goods id and a type from the
 * launching Intent, asks the injected presenter for the listing, and when the presenter calls back
 * getGoodsInfo the parsed bean fills the header, the price options, the attribute rows, the
 * equipment list and the image list. Every click goes through one onClick switch, which picks a
 * rental option (setMeal and zuhaoMoney), toggles the favourite, requests a share link, opens the
 * order screen or starts a customer-service chat. The scroll listener ties header opacity, the
 * back-to-top button and the two-tab indicator to the scroll offset. goodsInfoListBean is the
 * shared state: the price options ignore clicks until it is set.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.system.init.UserInfoAPI;
import com.kf5.sdk.system.internet.HttpRequestCallBack;
import com.kf5.sdk.system.utils.Preference;
import com.kf5.sdk.system.utils.SafeJson;
import com.kf5.sdk.system.utils.Utils;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.GoodsInfoListBean;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.SystemStatusUIUtils;
import com.bridenex.kangaroo.mvp.ui.adapter.EquipAdapter;
import com.bridenex.kangaroo.mvp.ui.adapter.GameDatailImgsAdapter;
import com.bridenex.kangaroo.mvp.ui.component.DaggerGameDetailsComponent;
import com.bridenex.kangaroo.mvp.ui.contract.GameDetailsContract;
import com.bridenex.kangaroo.mvp.ui.module.GameDetailsModule;
import com.bridenex.kangaroo.mvp.ui.presenter.GameDetailsPresenter;
import com.bridenex.kangaroo.mvp.ui.view.JDTabLayout;
import com.bridenex.kangaroo.mvp.ui.view.OnTabSelectedListener;
import com.bridenex.kangaroo.utils.RadiusBgSpan;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.utils.ShareDiaog;
import com.bridenex.kangaroo.utils.ShareUtils;

import common.AppComponent;
import common.WEActivity;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：游戏详情
 */
public class GameDetailsActivity extends WEActivity<GameDetailsPresenter> implements GameDetailsContract.View, View.OnClickListener {


    // (出租)滚动监听滚动到顶部导航栏透明处理
    NestedScrollView mScrollview;
    // (出租)返回遮盖首部图片
    LinearLayout mRlHeaderbar;
    //(出租)返回顶部一键返回
    ImageView mIvBackTop;
    //(出租)返回上一界面
    ImageView mIvDetailBack;
    //(出租)状态栏控制
    ImageView mIvSystem;
    //(出租)背景标题图片
    ImageView mIvImgBg;
    //(出租)父tabLayout
    JDTabLayout mTabLayout;
    //(出租)商品标题信息
    TextView mTvTitle;
    //(出租)滚动分割线
    View mViewLine;
    // (出租)商品名称
    TextView mTvGoodsName;
    //(出租)总销量
    TextView mTvAllSaleNum;
    //(出租)一小时租号钱（每）
    TextView mTvHMoney;

    //(出租)租号方式选择
    //小时
    TextView mTvHourMoney;
    /**
     * Each rental option below is a clickable container plus a price label. onClick gives the
     * picked container the selected shape and a white label, and gives every other container a
     * transparent background and a grey label, so exactly one option looks selected at a time.
     */
    LinearLayout mLlZuhaoHour;
    /**
     * Holds the hourly price. initViewData writes it as the rent followed by the currency suffix,
     * and the hour option click turns it white.
     */
    TextView mTvZuhaoHour;
    //五个小时
    LinearLayout mLiZuhaoFive;
    /**
     * Five-hour price label, filled from the detail's five-hour money and recoloured when the
     * five-hour option is picked or left.
     */
    TextView mTvFiveMoney;
    //十个小时
    LinearLayout mLiZuhaoTen;
    /**
     * Ten-hour price label, filled from the detail's ten-hour money. It turns white only while
     * setMeal is 3.
     */
    TextView mTvTenMoney;
    //一天
    LinearLayout mLiZuhaoDay;
    /**
     * One-day price label, filled from the detail's day money. It turns white only while setMeal
     * is 4.
     */
    TextView mTvDayMoney;
    //一周
    LinearLayout mLiZuhaoWeek;
    /**
     * One-week price label, filled from the detail's week money. It turns white only while setMeal
     * is 5.
     */
    TextView mTvWeekMoney;

    //小时
    TextView mTvHour;
    //五个小时
    TextView mTvFive;
    //十个小时
    TextView mTvTen;
    //一天
    TextView mTvDay;
    //一周
    TextView mTvWeek;


    //(出租)是否是账号密码租赁
    TextView mTvLogonType;
    //(出租)详情点击
    TextView mTvDetailsText;
    //(出租)是否是置顶商品
    ImageView mIsTop;
    //(出租)是否是商家
    TextView mIsMerchant;
    //(出租)是否错误赔付
    TextView mIsAccompany;
    //(出租)商品区服
    TextView mTvRegion;
    //(出租)商品起租时间
    TextView mTvStartTime;
    //(出租)商品起租是否扣押金
    TextView mTvAdMission;
    //(出租)商品租赁次数
    TextView mTvRentTimes;

    //(出租)英雄权限
    TableLayout mTrHero;
    /**
     * Each TableLayout and TextView pair from here on is one attribute row. initViewData writes
     * the value into the TextView and hides the whole TableLayout when field_config switches the
     * field off or the listing has no value for it.
     */
    TextView mTvHeroNums;

    //(出租)皮肤权限
    TableLayout mTrSkin;
    /**
     * Skin count row. It is shown only when skin_field is 1 and the skin count is above zero.
     */
    TextView mTvSkinNums;

    //(出租)排位权限
    TableLayout mTrRanking;
    /**
     * Shows whether ranked play is allowed. Its branch in initViewData also picks the text of the
     * warning label below.
     */
    TextView mTvIsRanking;
    //提示语句
    TextView mTvWaring;

    //(出租)游戏角色
    TableLayout mTrRole;
    /**
     * Role or segment row. It is shown only when rank_field is 1 and the segment string is not
     * empty.
     */
    TextView mTvRole;

    //(出租)是否vip
    TableLayout mTrIsVip;
    /**
     * Looked up in setView, but initViewData does not write to this pair.
     */
    TextView mTvIsVip;

    //(出租)游戏出生仓库数字
    TableLayout mTrStartNum;
    /**
     * Start count row. Unlike the other rows it has no field_config flag: it is shown whenever
     * start_times is above zero.
     */
    TextView mTvStartNum;
    //(出租)押金
    TableLayout mTrDeposit;
    /**
     * Deposit label. It is written on every successful load, and its row visibility is never
     * changed here.
     */
    TextView mTvDeposit;

    //vip等级
    TextView mTvVipLevel;
    /**
     * VIP row, gated by vip_field and a non-empty vip level string.
     */
    TableLayout mTrVip;
    //荣耀等级
    TextView mTvSpmLevel;
    /**
     * Honour-level row, gated by spm_field and a non-empty spm level string.
     */
    TableLayout mTrSpm;
    // (出租)游戏等级
    TextView mTvGameLevel;
    /**
     * Game-level row, gated by level_field and a level above zero.
     */
    TableLayout mTrGame;
    //(出租)游戏角色
    TextView mTvCharacterLevel;
    /**
     * Character row, gated by character_field and a character value above zero.
     */
    TableLayout mTrCharacter;
    //文字描述
    TextView mTvDescribe;

    //皮肤装备
    RelativeLayout mRlEquip;
    /**
     * Header of the equipment section. When the attribute list is empty, initEquip hides the
     * enclosing mRlEquip.
     */
    TextView mTvEquipText;
    /**
     * Equipment list. Tapping an item opens EquipDescActivity with the tapped position.
     */
    RecyclerView mReEquip;

    //图片文字描述
    RecyclerView mReImgPicTure;

    //收藏租赁
    LinearLayout mLlCollectionBt;
    /**
     * Favourite icon. Its image always mirrors isCollection: it is set from the server flag on
     * load, flipped on tap and flipped back when the server reports a failure.
     */
    ImageView mIvCollectionImg;
    //分享租赁
    LinearLayout mLlShare;
    //租号
    TextView mTvZuhao;
    //跳转客服
    LinearLayout mLlCustomerServer;

    //(出租)tablayout
    private String[] dataTitle = {"账号", "详情"};
    //(出租)初始化装备适配器
    EquipAdapter mEquipAdapter;
    //(出租)初始化图片展示适配器
    GameDatailImgsAdapter mGameDatailImgsAdapter;

    //(出租)商品类型
    int type = 0;
    //账号id
    String goodId;
    /**
     * Price string of the chosen rental option. initViewData resets it to the hourly rent, and
     * each option click replaces it together with setMeal.
     */
    String zuhaoMoney;
    //租号方式
    int setMeal = 1;
    //是否收藏
    boolean isCollection = false;

    //商品数据bean
    GoodsInfoListBean goodsInfoListBean;
    //分享(1,微信 2,朋友圈 3,qq)
    int shareId = 0;

    //-------------------------------------  第一步 ------------------------------------------------

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph with this activity as the contract's view and injects
        // mPresenter. This must have run before initData, which calls the presenter straight away.
        DaggerGameDetailsComponent
                .builder()
                .appComponent(appComponent)
                .gameDetailsModule(new GameDetailsModule(this))
                .build()
                .inject(this);
    }

    /**
     * Binds every view field. initView, initData and setListener all dereference these fields, so
     * this must run before them.
     */
    @Override
    protected void setView() {
        // The base setView runs first; the lookups below assume it has already put the layout
        // returned by getLayoutId in place.
        super.setView();

        mIvBackTop = findViewById(R.id.iv_back_top);
        mScrollview = findViewById(R.id.scrollview);

        mIvDetailBack = findViewById(R.id.iv_detail_back);
        mIvSystem = findViewById(R.id.iv_system);
        mIvImgBg = findViewById(R.id.iv_img_bg);
        mTabLayout = findViewById(R.id.tabLayout);
        mTvTitle = findViewById(R.id.tv_good_title);
        mViewLine = findViewById(R.id.line_view);
        mRlHeaderbar = findViewById(R.id.ll_header_bar);
        mTvGoodsName = findViewById(R.id.tv_goods_name);
        mTvAllSaleNum = findViewById(R.id.tv_all_sale_nums);
        mTvHMoney = findViewById(R.id.tv_hourmoney);
        mTvHourMoney = findViewById(R.id.tv_hour_money);
        mLlZuhaoHour = findViewById(R.id.ll_zuhao_hour);
        // Looked up with the same id as the line above, so the hourly price label is reached
        // through both fields.
        mTvZuhaoHour = findViewById(R.id.tv_hour_money);
        mLiZuhaoFive = findViewById(R.id.ll_zuhao_five);
        mTvFiveMoney = findViewById(R.id.tv_five_money);
        mLiZuhaoTen = findViewById(R.id.ll_zuhao_ten);
        mTvTenMoney = findViewById(R.id.tv_ten_money);
        mLiZuhaoDay = findViewById(R.id.ll_zuhao_day);
        mTvDayMoney = findViewById(R.id.tv_day_money);
        mLiZuhaoWeek = findViewById(R.id.ll_zuhao_week);
        mTvWeekMoney = findViewById(R.id.tv_week_money);
        mTvWaring = findViewById(R.id.tv_warning);

        mTvHour = findViewById(R.id.tv_hour);
        mTvFive = findViewById(R.id.tv_five);
        mTvTen = findViewById(R.id.tv_ten);
        mTvDay = findViewById(R.id.tv_day);
        mTvWeek = findViewById(R.id.tv_week);
        mTvLogonType = findViewById(R.id.tv_logon_type);
        mTvDetailsText = findViewById(R.id.tv_xiangqing);
        mIsTop = findViewById(R.id.istop);
        mIsMerchant = findViewById(R.id.ismerchant);
        mIsAccompany = findViewById(R.id.isaccompany);
        mTvRegion = findViewById(R.id.tv_region);
        mTvStartTime = findViewById(R.id.tvstarttime);
        mTvAdMission = findViewById(R.id.tvadmission);
        mTvRentTimes = findViewById(R.id.tv_rent_times);
        mTrHero = findViewById(R.id.tr_hero);
        mTvHeroNums = findViewById(R.id.tv_hero_nums);
        mTrSkin = findViewById(R.id.tr_skin);
        mTvSkinNums = findViewById(R.id.tv_skin_nums);
        mTrRanking = findViewById(R.id.tr_Ranking);
        mTvIsRanking = findViewById(R.id.tv_is_Ranking);
        mTrRole = findViewById(R.id.tr_role);
        mTvRole = findViewById(R.id.tv_role);
        mTrIsVip = findViewById(R.id.tr_is_vip);
        mTvIsVip = findViewById(R.id.tv_is_vip);
        mTrStartNum = findViewById(R.id.tr_start_nums);
        mTvStartNum = findViewById(R.id.tv_start_nums);

        mTrDeposit = findViewById(R.id.tr_deposit);
        mTvDeposit = findViewById(R.id.tv_deposit);

        //vip等级
        mTvVipLevel = findViewById(R.id.tv_vip_level);
        mTrVip = findViewById(R.id.tr_vip_level);
        //荣耀等级
        mTvSpmLevel = findViewById(R.id.tv_spm_level);
        mTrSpm = findViewById(R.id.tr_spm_level);
        // (出租)游戏等级
        mTvGameLevel = findViewById(R.id.tv_game_level);
        mTrGame = findViewById(R.id.tr_game_level);
        //(出租)游戏角色
        mTvCharacterLevel = findViewById(R.id.tv_character_size);
        mTrCharacter = findViewById(R.id.tr_character_size);
        //文字描述
        mTvDescribe = findViewById(R.id.tv_describe);

        mRlEquip = findViewById(R.id.rl_equip);
        mTvEquipText = findViewById(R.id.tv_equip_text);
        mReEquip = findViewById(R.id.re_equip);
        //图片文字描述
        mReImgPicTure = findViewById(R.id.re_img_picture);
        // With nested scrolling off, the image list does not claim scroll gestures and the outer
        // NestedScrollView moves the whole page; the equipment list keeps the default.
        mReImgPicTure.setNestedScrollingEnabled(false);
        //收藏租赁
        mLlCollectionBt = findViewById(R.id.ll_collection_bt);
        mIvCollectionImg = findViewById(R.id.iv_collection_img);
        //分享租赁
        mLlShare = findViewById(R.id.ll_share);
        //租号
        mTvZuhao = findViewById(R.id.tv_zuhao);
        mLlCustomerServer = findViewById(R.id.ll_customer_service);

    }


    @Override
    protected void initView() {
        //设置返回顶部透明
        mIvBackTop.setClickable(true);
        // Starts invisible but clickable. The first scroll callback below the image height then
        // takes the fade-out branch and marks it unclickable, so isClickable afterwards tracks
        // whether the button is visible.
        mIvBackTop.setAlpha(0f);
    }

    @Override
    protected void initData() {
        // No value is checked. A missing goodId goes into the request maps as null, and a missing
        // type stays 0, which only matters for the ranking warning where 3 and 4 are special.
        goodId = getIntent().getStringExtra("goodId");
        type = getIntent().getIntExtra("type", 0);

        // The loading dialog is shown before the request. Closing it is left to hideLoading, which
        // the contract exposes to the presenter.
        showLoading();
        //初始化商品详情
        mPresenter.getGoodsInfo(addParams(goodId));

        //初始化装备
        mEquipAdapter = new EquipAdapter(this);
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mReEquip.setLayoutManager(layoutManager);
        mReEquip.setAdapter(mEquipAdapter);

        //初始化图片
        mGameDatailImgsAdapter = new GameDatailImgsAdapter(this);
        LinearLayoutManager layoutImgManager = new LinearLayoutManager(this);
        mReImgPicTure.setLayoutManager(layoutImgManager);
        mReImgPicTure.setAdapter(mGameDatailImgsAdapter);
    }


    //-------------------------------------  第三步 初始化监听  ----------------------------------------


    @Override
    protected void setListener() {
        //返回顶部一键返回
        mIvBackTop.setOnClickListener(this::onClick);

        //左上角返回按钮
        mIvDetailBack.setOnClickListener(this::onClick);

        //一个小时租赁
        mLlZuhaoHour.setOnClickListener(this::onClick);

        //五个小时租赁
        mLiZuhaoFive.setOnClickListener(this::onClick);

        //十个小时租赁
        mLiZuhaoTen.setOnClickListener(this::onClick);

        //一天
        mLiZuhaoDay.setOnClickListener(this::onClick);

        //一周
        mLiZuhaoWeek.setOnClickListener(this::onClick);

        //收藏
        mLlCollectionBt.setOnClickListener(this::onClick);

        //分享租赁
        mLlShare.setOnClickListener(this::onClick);

        //租号
        mTvZuhao.setOnClickListener(this::onClick);

        //跳转客服
        mLlCustomerServer.setOnClickListener(this::onClick);

        // Opens EquipDescActivity with the tapped position and the whole listing bean as Intent
        // extras. The adapter's list argument is not used; the receiving screen gets the full
        // bean.
        mEquipAdapter.setOnItemClickListener(new EquipAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int i, List<GoodsInfoListBean.DataBean.AttributeListBean> mDatas) {
                Intent intent = new Intent(GameDetailsActivity.this, EquipDescActivity.class);
                intent.putExtra("itemPosition", i);
                intent.putExtra("goodsInfoListBean", goodsInfoListBean);
                startActivity(intent);
            }
        });

        // Two tabs, with the first one selected by default. The tab bar stays GONE until the
        // scroll listener decides the header is fully opaque.
        mTabLayout.setTabTitles(dataTitle) //设置标题
                .setSelectedIndex(0) //设置默认选中的标题
                .create();
        mTabLayout.setOnTabSelectedListener(new OnTabSelectedListener() { //tab点击监听
            @Override
            public void onTabSelected(int parentPosition) {
                // Posted so the scroll runs after any pending layout. Tab 0 scrolls to 105dp, the
                // offset where the header becomes opaque. Tab 1 scrolls to the hero row's Y minus
                // 220dp, which lands 5dp past the listener's 225dp boundary, so the indicator
                // stays on tab 1 after the scroll.
                mScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        if (parentPosition == 0) {
                            mScrollview.smoothScrollTo(0, UiUtils.dip2px(105));
                        } else {
                            mScrollview.smoothScrollTo(0, (int) (mTrHero.getY() - UiUtils.dip2px(220)));
                        }
                    }
                });
            }
        });

        mScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断图片背景状态位置，更新状态栏
                if (scrollY > mIvImgBg.getHeight()) {
                    //显示一键返回的alpha动画
                    if (!mIvBackTop.isClickable()) {
                        mIvBackTop.animate().alpha(1);
                    }
                    mIvBackTop.setClickable(true);
                    SystemStatusUIUtils.updateStatusUI(GameDetailsActivity.this, 0, false);
                } else {
                    //隐藏一键返回的alpha动画
                    if (mIvBackTop.isClickable()) {
                        mIvBackTop.animate().alpha(0);
                    }
                    //设置隐藏时不可以继续点击
                    mIvBackTop.setClickable(false);
                    SystemStatusUIUtils.updateStatusUI(GameDetailsActivity.this, 0, true);
                }

                //顶部返回遮盖位置
                int mNormalHeight = UiUtils.dip2px(105);
                // At or above the top, the header is fully transparent and the tab bar is hidden.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    mRlHeaderbar.setAlpha(0);
                    mTabLayout.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY < mNormalHeight) {
                    float scale = (float) scrollY / mNormalHeight;
                    float alpha = (1 - scale) * 1;
                    mRlHeaderbar.setAlpha(1 - alpha);
                    mTabLayout.setVisibility(View.GONE);
                    // While fading, the divider is pushed down 10dp; once the header is opaque the
                    // margin returns to 0 and the tab bar appears.
                    setLinearViewTop(mViewLine, 10);
                } else {
                    mRlHeaderbar.setAlpha(1);
                    mViewLine.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    setLinearViewTop(mViewLine, 0);
                }

                // Keeps the tab indicator in step with the scroll position. Offsets from 105dp up
                // to the hero row's Y minus 225dp select tab 0. Any other offset selects tab 1,
                // including offsets above 105dp where the tab bar is hidden anyway.
                mScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollY >= mNormalHeight && scrollY <= (int) (mTrHero.getY() - UiUtils.dip2px(225))) {
                            mTabLayout.onPageScrolled(0, oldScrollX, scrollX);
                            mTabLayout.onPageSelected(0);
                        } else {
                            mTabLayout.onPageScrolled(1, oldScrollX, scrollX);
                            mTabLayout.onPageSelected(1);
                        }
                    }
                });

            }
        });

    }


    @Override
    public void showLoading() {
        // The dialog is only shown when the base class has created it; otherwise the call does
        // nothing.
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
            // This reports the show to the GrowingIO agent.
            VdsAgent.showDialog(mVvLoadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    //返回跟布局 layout id
    @Override
    protected int getLayoutId() {
        return R.layout.gamedetailsactivity;
    }

    //--------------------------------------工具方法--------------------------------------------

    /**
     * 商品id 更新数据
     *
     * @param goodId
     * @return
     */
    private Map<String, String> addParams(String goodId) {
        // A TreeMap yields its keys in sorted order, so consumers of this map see "id" before
        // "token".
        Map<String, String> map = new TreeMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        map.put("id", goodId);
        return map;
    }

    /**
     * 商品收藏
     *
     * @param goodId
     * @return
     */
    private Map<String, String> getParams(String goodId) {
        // Builds the same token and id map as addParams. The favourite request carries no wanted
        // state, only the goods id.
        Map<String, String> map = new TreeMap<>();
        map.put("token", UrlConstant.BASE_TOKEN);
        map.put("id", goodId);
        return map;
    }

    /**
     * 分享参数，type 为 wx 或 qq
     *
     * @return
     */
    private Map<String, String> getShareParams(String goodId, String title) {
        // No token is sent. The type is "wx" for both WeChat options and "qq" for QQ, so the two
        // WeChat shares request the same link.
        Map<String, String> map = new TreeMap<>();
        map.put("id", goodId);
        map.put("type", title);
        return map;
    }


    /**
     * 获取商品详情数据
     *
     * @param goodsInfoBean
     */
    @Override
    public void getGoodsInfo(BaseResultData goodsInfoBean) {
        // Any code other than the success constant only toasts the server message;
        // goodsInfoListBean then stays as it was.
        if (UrlConstant.CODE_SUCCESS.equals(goodsInfoBean.getCode())) {
            // Round-trips the generic result through Gson, turning it back into JSON and then into
            // the typed GoodsInfoListBean whose nested data the rest of the screen reads.
            goodsInfoListBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(goodsInfoBean), GoodsInfoListBean.class);
            //租赁商品类型
            if (goodsInfoListBean.getData().getDetail().getShfs() == 1) {
                mTvLogonType.setText("账号密码");
            } else if (goodsInfoListBean.getData().getDetail().getShfs() == 2 || goodsInfoListBean.getData().getDetail().getShfs() == 3) {
                mTvLogonType.setText("上号器");
            }

            // Fills the header, prices, badges and attribute rows first; the two adapters are
            // loaded after it.
            initViewData(goodsInfoListBean);

            //私有函数 初始化装备数据
            initEquip(goodsInfoListBean);

            //私有函数 初始化图片数据
            initImg(goodsInfoListBean);

        } else {
            UiUtils.makeText(goodsInfoBean.getMsg());
        }
    }


    /**
     * 商品收藏
     */
    @Override
    public void changeGoodsCollection(BaseResultData jsonResult) {
        // Both codes toast the server message. isCollection and the icon have already been
        // flipped in onClick, so a failure flips them back.
        if (UrlConstant.CODE_SUCCESS.equals(jsonResult.getCode())) {

            UiUtils.makeText(jsonResult.getMsg());
        } else {
            UiUtils.makeText(jsonResult.getMsg());
            isCollection = !isCollection;
            mIvCollectionImg.setImageResource(isCollection ? R.mipmap.img_collection_select_bt : R.mipmap.img_collection_unselect_bt);
        }
    }

    /**
     * 获取分享链接
     *
     * @param data
     */
    @Override
    public void getShareLink(BaseResultData data) {

        // shareId is set by the share dialog callback before the request, and it picks the
        // platform here. 0 (no choice made) shares nothing. A code other than success only shows
        // the server message; a success holds the link as a String.
        if (!UrlConstant.CODE_SUCCESS.equals(data.getCode())) {
            UiUtils.makeText(data.getMsg());
            return;
        }
        if (shareId == 1) {
            ShareUtils.shareWechat(GameDetailsActivity.this, goodsInfoListBean.getData().getInfo().getGoods_name(), (String) data.getData(),
                    goodsInfoListBean.getData().getInfo().getTitle(), goodsInfoListBean.getData().getInfo().getGame_cover(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            UiUtils.makeText("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            UiUtils.makeText("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            UiUtils.makeText("分享取消");
                        }
                    });
        } else if (shareId == 2) {
            ShareUtils.sharepyq(GameDetailsActivity.this, goodsInfoListBean.getData().getInfo().getGoods_name(), (String) data.getData(),
                    goodsInfoListBean.getData().getInfo().getTitle(), goodsInfoListBean.getData().getInfo().getGame_cover(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            UiUtils.makeText("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            UiUtils.makeText("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            UiUtils.makeText("分享取消");
                        }
                    });
        } else if (shareId == 3) {
            ShareUtils.shareQQ(goodsInfoListBean.getData().getInfo().getGoods_name(), (String) data.getData(),
                    goodsInfoListBean.getData().getInfo().getTitle(), goodsInfoListBean.getData().getInfo().getGame_cover(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            UiUtils.makeText("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            UiUtils.makeText("分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            UiUtils.makeText("分享取消");
                        }
                    });
        }


    }

    /**
     * 初始化图片
     *
     * @param bean
     */
    private void initImg(GoodsInfoListBean bean) {
        // Only a non-null, non-empty image list reaches the adapter. Otherwise the adapter keeps
        // whatever it held, and unlike the equipment section the view stays visible.
        if (bean.getData().getImg_list() != null && bean.getData().getImg_list().size() > 0) {
            mGameDatailImgsAdapter.notifyAdapter(bean.getData().getImg_list(), false);
        }
    }

    /**
     * 初始化装备
     *
     * @param bean
     */
    private void initEquip(GoodsInfoListBean bean) {
        // An empty or null attribute list hides the whole equipment section instead of showing an
        // empty list.
        if (bean.getData().getAttribute_list() != null && bean.getData().getAttribute_list().size() > 0) {
            mEquipAdapter.notifyAdapter(bean.getData().getAttribute_list(), false);
        } else {
            mRlEquip.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化商品全局其他数据
     */
    private void initViewData(GoodsInfoListBean bean) {

        // An empty image URL shows the bundled placeholder; otherwise Glide loads the URL into the
        // header image.
        if (!TextUtils.isEmpty(bean.getData().getInfo().getGoods_img_url())) {
            Glide.with(this).load(bean.getData().getInfo().getGoods_img_url()).into(mIvImgBg);
        } else {
            mIvImgBg.setImageResource(R.mipmap.web_iocn);
        }

        //使用SpannableStringBuilder修改部分字体样式
        SpannableStringBuilder sBuilder = new SpannableStringBuilder();

        //第一步创建一个drawable
        RadiusBgSpan radiusBgSpan = new RadiusBgSpan(
                ContextCompat.getColor(this, R.color.color_FF6F3B),
                ContextCompat.getColor(this, R.color.white),
                90);
        // The badge span covers the padded platform label exactly: " 安卓 " is 4 chars, so it spans
        // 0 to 4, and " IOS " is 5 chars, so it spans 0 to 5. System values other than 1 or 2 add
        // no badge.
        if (1 == bean.getData().getInfo().getSystem()) {
            sBuilder.append(" 安卓 ");
            sBuilder.setSpan(radiusBgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (2 == bean.getData().getInfo().getSystem()) {
            sBuilder.append(" IOS ");
            sBuilder.setSpan(radiusBgSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The title follows the badge after a space. With no badge the text is just a space and
        // the title.
        sBuilder.append(" " + bean.getData().getInfo().getTitle());
        mTvTitle.setText(sBuilder);
        //商品名称
        mTvGoodsName.setText(bean.getData().getInfo().getGoods_name());
        //总销量
        mTvAllSaleNum.setText(getResources().getString(R.string.str_sales_volume) + bean.getData().getInfo().getAll_sale_nums());

        //租赁价格
        mTvHMoney.setText("¥ " + bean.getData().getInfo().getRent() + "/小时");

        // Every load resets the chosen option to the hourly one: zuhaoMoney is set to the rent and
        // setMeal to 1, matching what the order screen receives unless another option is tapped.
        mTvZuhaoHour.setText(bean.getData().getInfo().getRent() + "元");
        zuhaoMoney = bean.getData().getInfo().getRent();
        setMeal = 1;
        //五个小时的租金
        mTvFiveMoney.setText(bean.getData().getDetail().getFive_money() + "元");
        //十个小时的租金
        mTvTenMoney.setText(bean.getData().getDetail().getTen_money() + "元");
        //一天的租金
        mTvDayMoney.setText(bean.getData().getDetail().getDay_money() + "元");
        //一周的租金
        mTvWeekMoney.setText(bean.getData().getDetail().getWeek_money() + "元");
        //1 是置顶
        if (1 == bean.getData().getInfo().getIs_top()) {
            mIsTop.setVisibility(View.VISIBLE);
        } else {
            mIsTop.setVisibility(View.GONE);
        }

        if (1 == bean.getData().getInfo().getIs_shang()) {
            mIsMerchant.setVisibility(View.VISIBLE);
        } else {
            mIsMerchant.setVisibility(View.GONE);
        }

        if (1 == bean.getData().getInfo().getIs_error_compensation()) {
            mIsAccompany.setVisibility(View.VISIBLE);
        } else {
            mIsAccompany.setVisibility(View.GONE);
        }
        //商品区服
        mTvRegion.setText(bean.getData().getInfo().getRegion());

        //商品起租时间
        mTvStartTime.setText(bean.getData().getDetail().getStart_hour() + "小时起租");

        //商品起租是否含有押金
        if (1 == bean.getData().getDetail().getIs_deposit()) {
            mTvAdMission.setVisibility(View.GONE);
        } else {
            mTvAdMission.setVisibility(View.VISIBLE);
        }

        //商品租赁次数
        mTvRentTimes.setText(bean.getData().getInfo().getCan_sale_time());

        //英雄权限(hero_field)
        if (1 == bean.getData().getField_config().getHero_field() && bean.getData().getDetail().getHero_nums() > 0) {
            if (mTrHero.getVisibility() == View.GONE) {
                mTrHero.setVisibility(View.VISIBLE);
            }
            mTvHeroNums.setText(String.valueOf(bean.getData().getDetail().getHero_nums()));
        } else {
            mTrHero.setVisibility(View.GONE);
        }

        //皮肤权限(skin_field)
        if (1 == bean.getData().getField_config().getSkin_field() && bean.getData().getDetail().getSkin_nums() > 0) {
            if (mTrSkin.getVisibility() == View.GONE) {
                mTrSkin.setVisibility(View.VISIBLE);
            }
            mTvSkinNums.setText(String.valueOf(bean.getData().getDetail().getSkin_nums()));
        } else {
            mTrSkin.setVisibility(View.GONE);
        }

        //是否允许打排位(allow_rank_field)
        if (1 == bean.getData().getField_config().getAllow_rank_field()) {
            if (mTrRanking.getVisibility() == View.GONE) {
                mTrRanking.setVisibility(View.VISIBLE);
            }

            //1是允许
            if (1 == bean.getData().getDetail().getIs_rank()) {
                mTvIsRanking.setText("允许");
                mTvWaring.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
            } else {
                mTvIsRanking.setText("不允许");
                if (3 == type || 4 == type) {
                    mTvWaring.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
                } else {
                    mTvWaring.setText("该账号禁止打排位,不得使用外挂等第三方软件，违反将会扣除押金。");
                }
            }
        } else {
            mTrRanking.setVisibility(View.GONE);
            mTvWaring.setText("该账号不得使用外挂等第三方软件，违反将会扣除押金。");
        }
        //游戏角色(rank_field)
        if (1 == bean.getData().getField_config().getRank_field() && !TextUtils.isEmpty(bean.getData().getDetail().getSegment())) {
            if (mTrRole.getVisibility() == View.GONE) {
                mTrRole.setVisibility(View.VISIBLE);
            }
            mTvRole.setText(bean.getData().getDetail().getSegment());
        } else {
            mTrRole.setVisibility(View.GONE);
        }

        //VIP等级(vip_field)
        if (1 == bean.getData().getField_config().getVip_field() && !TextUtils.isEmpty(bean.getData().getDetail().getVip_level())) {
            if (mTrVip.getVisibility() == View.GONE) {
                mTrVip.setVisibility(View.VISIBLE);
            }
            mTvVipLevel.setText(bean.getData().getDetail().getVip_level());
        } else {
            mTrVip.setVisibility(View.GONE);
        }
        //荣耀等级（spm_field）
        if (1 == bean.getData().getField_config().getSpm_field() && !TextUtils.isEmpty(bean.getData().getDetail().getSpm_level())) {
            if (mTrSpm.getVisibility() == View.GONE) {
                mTrSpm.setVisibility(View.VISIBLE);
            }
            mTvSpmLevel.setText(bean.getData().getDetail().getSpm_level());
        } else {
            mTrSpm.setVisibility(View.GONE);
        }

        //游戏等级(level_field)
        if (1 == bean.getData().getField_config().getLevel_field() && bean.getData().getDetail().getLevel() > 0) {
            if (mTrGame.getVisibility() == View.GONE) {
                mTrGame.setVisibility(View.VISIBLE);
            }
            mTvGameLevel.setText("" + bean.getData().getDetail().getLevel());
        } else {
            mTrGame.setVisibility(View.GONE);
        }
        //游戏皮肤仓库数字(character_field)
        if (1 == bean.getData().getField_config().getCharacter_field() && bean.getData().getDetail().getCharacter() > 0) {
            if (mTrCharacter.getVisibility() == View.GONE) {
                mTrCharacter.setVisibility(View.VISIBLE);
            }
            mTvCharacterLevel.setText("" + bean.getData().getDetail().getCharacter());
        } else {
            mTrCharacter.setVisibility(View.GONE);
        }
        //出生仓库（start_times）
        if (bean.getData().getDetail().getStart_times() > 0) {
            if (mTrStartNum.getVisibility() == View.GONE) {
                mTrStartNum.setVisibility(View.VISIBLE);
            }
            mTvStartNum.setText(String.valueOf(bean.getData().getDetail().getStart_times()));
        } else {
            mTrStartNum.setVisibility(View.GONE);
        }
        //押金
        mTvDeposit.setText(bean.getData().getDetail().getDeposit());

        //文字描述
        mTvDescribe.setText(bean.getData().getInfo().getRemark());

        //商品是否收藏 1为已收藏
        if (1 == bean.getData().getIs_collection()) {
            isCollection = true;
            mIvCollectionImg.setImageResource(R.mipmap.img_collection_select_bt);
        } else {
            isCollection = false;
            mIvCollectionImg.setImageResource(R.mipmap.img_collection_unselect_bt);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back_top: //一键返回头部
            {
                mScrollview.smoothScrollTo(0, 0);
            }
            break;
            case R.id.iv_detail_back: {
                finish();
            }
            break;
            case R.id.ll_collection_bt: {   //点击收藏
                // The request goes out first, and then the icon and flag are flipped at once
                // without waiting for the answer. changeGoodsCollection toasts the result and
                // flips them back on a failure code.
                mPresenter.changeGoodsCollection(getParams(goodId));

                if (isCollection) {
                    isCollection = false;
                    mIvCollectionImg.setImageResource(R.mipmap.img_collection_unselect_bt);
                } else {
                    isCollection = true;
                    mIvCollectionImg.setImageResource(R.mipmap.img_collection_select_bt);
                }
            }
            break;
            case R.id.ll_customer_service: {    //跳转客服


                // Allows at most one chat attempt per second. currentTime starts at 0, so the
                // first tap always passes; any exception from getLogin is only printed.
                if (System.currentTimeMillis() - currentTime > 1000) {
                    currentTime = System.currentTimeMillis();


                    try {
                        getLogin();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
            break;
            case R.id.ll_share: {   //分享租赁
                // Each dialog choice shows the loading dialog, records shareId and requests a
                // link. getShareLink then uses shareId to choose the platform.
                ShareDiaog shareDiaog = new ShareDiaog(this).builder();
                shareDiaog.setShareClickListener(new ShareDiaog.ShareClickListener() {
                    @Override
                    public void shareWechat() {
                        showLoading();
                        shareId = 1;
                        mPresenter.getShareLink(getShareParams(goodId, "wx"));
                    }

                    @Override
                    public void sharePyq() {
                        showLoading();
                        shareId = 2;
                        mPresenter.getShareLink(getShareParams(goodId, "wx"));
                    }

                    @Override
                    public void shareQQ() {
                        showLoading();
                        shareId = 3;
                        mPresenter.getShareLink(getShareParams(goodId, "qq"));
                    }

                    @Override
                    public void shareQzone() {

                    }

                    @Override
                    public void shareWeibo() {

                    }
                });
                shareDiaog.show();
            }
            break;
            case R.id.ll_zuhao_hour: {  //一个小时租赁
                // Before the detail has loaded there are no prices, so no option can be picked.
                if (goodsInfoListBean == null) {
                    break;
                }
                // Picking an option stores its price and the setMeal code passed to the order
                // screen: 1 for one hour, 2 for five hours, 3 for ten hours, 4 for a day and 5 for
                // a week. The lines after it recolour all five containers and labels.
                zuhaoMoney = goodsInfoListBean.getData().getInfo().getRent();
                setMeal = 1;
                mLlZuhaoHour.setBackgroundResource(R.drawable.game_details_select_item_shape);
                mLiZuhaoFive.setBackgroundResource(R.color.transparent);
                mLiZuhaoTen.setBackgroundResource(R.color.transparent);
                mLiZuhaoDay.setBackgroundResource(R.color.transparent);
                mLiZuhaoWeek.setBackgroundResource(R.color.transparent);


                mTvHour.setTextColor(getResources().getColor(R.color.white));
                mTvFive.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvTen.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvDay.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvWeek.setTextColor(getResources().getColor(R.color.color_top_titler));

                mTvZuhaoHour.setTextColor(getResources().getColor(R.color.white));
                mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvTenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvDayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_text2));
            }
            break;
            case R.id.ll_zuhao_five: {  //五个小时租赁
                if (goodsInfoListBean == null) {
                    break;
                }
                // Same pattern as the hour option, with code 2 and the five-hour price.
                zuhaoMoney = goodsInfoListBean.getData().getDetail().getFive_money();
                setMeal = 2;
                mLlZuhaoHour.setBackgroundResource(R.color.transparent);
                mLiZuhaoFive.setBackgroundResource(R.drawable.game_details_select_item_shape);
                mLiZuhaoTen.setBackgroundResource(R.color.transparent);
                mLiZuhaoDay.setBackgroundResource(R.color.transparent);
                mLiZuhaoWeek.setBackgroundResource(R.color.transparent);


                mTvHour.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvFive.setTextColor(getResources().getColor(R.color.white));
                mTvTen.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvDay.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvWeek.setTextColor(getResources().getColor(R.color.color_top_titler));

                mTvZuhaoHour.setTextColor(getResources().getColor(R.color.color_text2));
                mTvFiveMoney.setTextColor(getResources().getColor(R.color.white));
                mTvTenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvDayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_text2));
            }
            break;
            case R.id.ll_zuhao_ten: {   //十个小时租赁
                if (goodsInfoListBean == null) {
                    break;
                }
                // Ten-hour option: code 3 and the ten-hour price.
                zuhaoMoney = goodsInfoListBean.getData().getDetail().getTen_money();
                setMeal = 3;
                mLlZuhaoHour.setBackgroundResource(R.color.transparent);
                mLiZuhaoFive.setBackgroundResource(R.color.transparent);
                mLiZuhaoTen.setBackgroundResource(R.drawable.game_details_select_item_shape);
                mLiZuhaoDay.setBackgroundResource(R.color.transparent);
                mLiZuhaoWeek.setBackgroundResource(R.color.transparent);


                mTvHour.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvFive.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvTen.setTextColor(getResources().getColor(R.color.white));
                mTvDay.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvWeek.setTextColor(getResources().getColor(R.color.color_top_titler));

                mTvZuhaoHour.setTextColor(getResources().getColor(R.color.color_text2));
                mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvTenMoney.setTextColor(getResources().getColor(R.color.white));
                mTvDayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_text2));
            }
            break;
            case R.id.ll_zuhao_day: {   //一天
                if (goodsInfoListBean == null) {
                    break;
                }
                // Day option: code 4 and the day price.
                zuhaoMoney = goodsInfoListBean.getData().getDetail().getDay_money();
                setMeal = 4;
                mLlZuhaoHour.setBackgroundResource(R.color.transparent);
                mLiZuhaoFive.setBackgroundResource(R.color.transparent);
                mLiZuhaoTen.setBackgroundResource(R.color.transparent);
                mLiZuhaoDay.setBackgroundResource(R.drawable.game_details_select_item_shape);
                mLiZuhaoWeek.setBackgroundResource(R.color.transparent);


                mTvHour.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvFive.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvTen.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvDay.setTextColor(getResources().getColor(R.color.white));
                mTvWeek.setTextColor(getResources().getColor(R.color.color_top_titler));

                mTvHourMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvTenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvDayMoney.setTextColor(getResources().getColor(R.color.white));
                mTvWeekMoney.setTextColor(getResources().getColor(R.color.color_text2));
            }
            break;
            case R.id.ll_zuhao_week: {  //一周
                if (goodsInfoListBean == null) {
                    break;
                }
                // Week option: code 5 and the week price.
                zuhaoMoney = goodsInfoListBean.getData().getDetail().getWeek_money();
                setMeal = 5;
                mLlZuhaoHour.setBackgroundResource(R.color.transparent);
                mLiZuhaoFive.setBackgroundResource(R.color.transparent);
                mLiZuhaoTen.setBackgroundResource(R.color.transparent);
                mLiZuhaoDay.setBackgroundResource(R.color.transparent);
                mLiZuhaoWeek.setBackgroundResource(R.drawable.game_details_select_item_shape);

                mTvHour.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvFive.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvTen.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvDay.setTextColor(getResources().getColor(R.color.color_top_titler));
                mTvWeek.setTextColor(getResources().getColor(R.color.white));

                mTvHourMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvFiveMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvTenMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvDayMoney.setTextColor(getResources().getColor(R.color.color_text2));
                mTvWeekMoney.setTextColor(getResources().getColor(R.color.white));
            }
            break;
            case R.id.tv_zuhao: {   //租号
                // isInActivity blocks a second order screen from a double tap. It is cleared 500ms
                // later on a Handler tied to this thread's looper.
                if (!isInActivity) {
                    isInActivity = true;
                    Intent intent = new Intent(GameDetailsActivity.this, AddZuHaoOrderActivity.class);
                    // The order screen receives the goods id, the chosen setMeal and the whole
                    // listing bean; zuhaoMoney is not passed.
                    intent.putExtra("goodId", goodId);
                    intent.putExtra("setMeal", setMeal);
                    intent.putExtra("goodsInfoListBean", goodsInfoListBean);
                    startActivity(intent);
                    // Slides the new screen in from the right and the current one out to the left.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isInActivity = false;
                        }

                    }, 500);
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Registers the user with the KF5 chat SDK and opens the chat screen. On success the returned
     * token and id are saved; if createUser reports an error, loginUser retries with the same map.
     */
    private void getLogin() {
        Map map = new ArrayMap();
        // Reads the stored profile from the DSregister preferences. Phone is added only when it is
        // not empty, while email and name are always sent, as empty strings when absent.
        String phone = SPUtils.get(this, "DSregister", "DSphone", "").toString();
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }

        map.put("email", String.valueOf(SPUtils.get(this, "DSregister", "DSCustomerEmail", "")));
        map.put("name", SPUtils.get(this, "DSregister", "DSnickname", "").toString());

        // Saves the device user agent for the chat SDK before any user call.
        com.kf5.sdk.system.utils.SPUtils.saveUserAgent(Utils.getAgent(new SoftReference<>(this)));

        UserInfoAPI.getInstance().createUser(map, new HttpRequestCallBack() {
            @Override
            public void onSuccess(String result) {
                // The response is handled on the UI thread because it starts an activity and
                // writes preferences through the SDK.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = SafeJson.parseObj(result);
                            int error = SafeJson.safeInt(jsonObject, "error");
                            // Error 0 marks the SDK as logged in. The token and id are then read
                            // from data.user; a missing user object means nothing is saved and no
                            // chat opens.
                            if (error == 0) {
                                Preference.saveBoolLogin(GameDetailsActivity.this, true);
                                jsonObject = SafeJson.safeObject(jsonObject, "data");
                                JSONObject user = SafeJson.safeObject(jsonObject, "user");
                                if (user != null) {
                                    // getString and getInt throw JSONException when a key is
                                    // missing; the catch below only prints it, so the chat screen
                                    // is not opened.
                                    String userToken = user.getString("userToken");
                                    int id = user.getInt("id");
                                    com.kf5.sdk.system.utils.SPUtils.saveUserToken(userToken);
                                    com.kf5.sdk.system.utils.SPUtils.saveUserId(id);

                                    Intent intent = new Intent(GameDetailsActivity.this, KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // This code already runs on the UI thread, so runOnUiThread calls
                                // loginUser at once.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        loginUser(map);

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            // A transport failure from createUser is not handled here: no toast appears and no
            // chat opens.
            @Override
            public void onFailure(String msg) {

            }
        });

    }

    /**
     * Logs an existing user in with the same profile map. It handles success the same way as
     * getLogin and toasts the server's message on an error code.
     */
    private void loginUser(Map<String, String> map) {
        UserInfoAPI.getInstance().loginUser(map, new HttpRequestCallBack() {
            @Override
            public void onSuccess(String result) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = SafeJson.parseObj(result);
                            int error = SafeJson.safeInt(jsonObject, "error");
                            if (error == 0) {
                                Preference.saveBoolLogin(GameDetailsActivity.this, true);
                                JSONObject data = SafeJson.safeObject(jsonObject, "data");
                                JSONObject user = SafeJson.safeObject(data, "user");
                                if (user != null) {
                                    String userToken = user.getString("userToken");
                                    int id = user.getInt("id");
                                    com.kf5.sdk.system.utils.SPUtils.saveUserToken(userToken);
                                    com.kf5.sdk.system.utils.SPUtils.saveUserId(id);

                                    Intent intent = new Intent(GameDetailsActivity.this, KF5ChatActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Shows the server's message field; if the key is
                                            // missing, the exception is printed and the user sees
                                            // nothing.
                                            UiUtils.makeText(jsonObject.getString("message"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Sets a top margin in dp on a view whose parent is a LinearLayout; the cast fails for any
     * other layout params. Calling setLayoutParams again makes the new margin take effect.
     */
    public void setLinearViewTop(View v, int top) {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        linearParams.topMargin = UiUtils.dip2px(top);
        v.setLayoutParams(linearParams);
    }


    //-------------------------------------  多重点击的操作  ----------------------------------------

    //防止重复跳转租号页面
    private boolean isInActivity = false;

    //客服点击间隔计时
    long currentTime = 0;
}
