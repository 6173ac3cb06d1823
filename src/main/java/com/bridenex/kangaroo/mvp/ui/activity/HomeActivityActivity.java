/*
 * Runs the app's main screen: five bottom tabs whose fragments are built once, added lazily to one
 * container and swapped by hide/show, with currentFragment tracking the visible one across
 * recreation. initData starts a chain of presenter requests (version, real-name flags, order
 * total, service email, push settings, notices) whose replies return through the contract
 * callbacks and land in preferences or shared app state. The update path runs from handleVersion
 * through toUpdate, whose progress drives both notification 1 and the dialog's label, to the
 * install methods. EventBus events from other screens switch tabs or toggle badge dots.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.base.AppManager;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvCommonDialog;
import com.jess.arms.utils.VvShowContentDialog;
import com.jess.arms.utils.VvShowWebDialog;
import com.jess.arms.utils.VvUpdateAppDialog;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.EmailCustomerBean;
import com.bridenex.kangaroo.bean.NoticeListBean;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.DataRelayUtil;
import com.bridenex.kangaroo.han.utils.utils.GetSkinRes;
import com.bridenex.kangaroo.interceptors.ProgressResponseBody;
import com.bridenex.kangaroo.issue.bean.OrderTotalBean;
import com.bridenex.kangaroo.issue.bean.VersionUpdateBean;
import com.bridenex.kangaroo.issue.ui.fragment.IssueFragment;
import com.bridenex.kangaroo.mine.bean.PushSetBean;
import com.bridenex.kangaroo.mine.event.IssueEvent;
import com.bridenex.kangaroo.mine.event.IssueToHomeEvent;
import com.bridenex.kangaroo.mine.event.JumpEvent;
import com.bridenex.kangaroo.mine.event.PointShowEvent;
import com.bridenex.kangaroo.mine.ui.activity.FeedbackActivity;
import com.bridenex.kangaroo.mine.ui.activity.IdcardBindActivity;
import com.bridenex.kangaroo.mine.ui.fragment.MyFragment;
import com.bridenex.kangaroo.mine.ui.view.VvRefundTipDialog;
import com.bridenex.kangaroo.mvp.entity.GetOpenRealNameStateBean;
import com.bridenex.kangaroo.mvp.service.WebviewDownLoadService;
import com.bridenex.kangaroo.mvp.ui.adapter.PopWebviewAdapter;
import com.bridenex.kangaroo.mvp.ui.component.DaggerHomeActivityComponent;
import com.bridenex.kangaroo.mvp.ui.contract.HomeActivityContract;
import com.bridenex.kangaroo.mvp.ui.fragment.HomeFragmentFragment;
import com.bridenex.kangaroo.mvp.ui.fragment.NewsFragment;
import com.bridenex.kangaroo.mvp.ui.module.HomeActivityModule;
import com.bridenex.kangaroo.mvp.ui.presenter.HomeActivityPresenter;
import com.bridenex.kangaroo.mvp.ui.view.GoIdCardBindDialog;
import com.bridenex.kangaroo.mvp.ui.view.VvNotiDialog;
import com.bridenex.kangaroo.mvp.ui.view.VvPraiseDialog;
import com.bridenex.kangaroo.utils.CommonConstant;
import com.bridenex.kangaroo.utils.EquipmentUtils;
import com.bridenex.kangaroo.utils.OnClickUtils;
import com.bridenex.kangaroo.utils.PhoneUtils;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.zuhaomodule.ui.fragment.ZuHaoFragmentFragment;

import common.AppComponent;
import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 主页面
 */
public class HomeActivityActivity extends WEActivity<HomeActivityPresenter> implements HomeActivityContract.View  {
    /**
     * Tab labels: the selected tab's label is painted black and the other four color818181 on
     * every switch.
     */
    private TextView tv_home;
    private TextView tv_lease;
    private TextView tv_community;
    private TextView tv_news;
    private TextView tv_mine;
    /**
     * Badge dots. switchTab hides the news dot whenever news is selected. onPointShowEvent can
     * only make the news dot visible, but it toggles the mine dot both ways.
     */
    private TextView mTvNewsPoint;
    private TextView mTvMinePoint;

    /**
     * Preferences file "DSother", read for the tab skin keys DStabskinVersion2 and DSskinState2.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Tab icons. GetSkinRes fills them either from bundled mipmaps or from skin asset names,
     * depending on the skin keys.
     */
    private ImageView itv_home;

    private ImageView itv_lease;

    private ImageView itv_community;

    private ImageView itv_news;

    private ImageView itv_mine;

    /**
     * Clickable tab containers; setListener routes all five to onClick.
     */
    private LinearLayout ll_home;

    private LinearLayout ll_lease;

    private LinearLayout ll_community;

    private LinearLayout ll_news;

    private LinearLayout ll_mine;

    FragmentManager fragmentManager;

    /**
     * Fragment now visible. Every switch hides it before showing the target, so it must be
     * non-null before the first doShowFragment; setDefaultFragment ensures this.
     * onSaveInstanceState also saves its class name.
     */
    Fragment currentFragment;

    /**
     * One instance per tab. After recreation restartData finds them by class-name tag; otherwise
     * initView creates them.
     */
    private Fragment homeFragment;
    private Fragment zuhaofrgment;
    private Fragment issuefragment;
    private Fragment newsfrgment;
    private Fragment myfragment;
    /**
     * Order is fixed by getFragments: 0 home, 1 lease, 2 issue (community tab), 3 news, 4 mine.
     * doShowFragment and setNewFragment index into it by those positions.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Target of the most recent tab switch, read after the switch to add or show it.
     */
    private Fragment fragment = null;
    /**
     * Time of the last back press that only showed the exit toast; onKeyDown compares against it.
     */
    private long exitTime = 0;
    /**
     * Time of the last home refresh, used for the 3000 ms throttle in doShowFragment; starting at
     * 0 lets the first home tap refresh.
     */
    long clickTme = 0;
    @Inject
    AppManager appManager;


    @Inject
    EquipmentUtils equipmentUtils;

    /**
     * Parsed server version reply. The dialog listeners, the progress handler and isExistApk all
     * read it after handleVersion assigns it.
     */
    private VersionUpdateBean versionUpdateBean;
    private VvUpdateAppDialog vvUpdateAppDialog;

    /**
     * Single notification (id 1) reused for download progress and for the install prompt. initView
     * builds it through initNotification, so it is ready before any download starts.
     */
    NotificationCompat.Builder builder;
    Notification notification;
    NotificationManager notificationManager;
    /**
     * Stopped on the confirming back press when non-null.
     */
    Intent intentService;



    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeActivityComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .homeActivityModule(new HomeActivityModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.homelayout;
    }

    @Override
    protected void restartData(Bundle savedInstanceState) {
        // On recreation the manager already holds the tab fragments under their class-name tags.
        // Looking them up here lets initView reuse them instead of adding duplicates to
        // fl_container.
        fragmentManager = this.getSupportFragmentManager();
        if (savedInstanceState != null) {


            homeFragment = fragmentManager.findFragmentByTag(HomeFragmentFragment.class.getName());
            zuhaofrgment = fragmentManager.findFragmentByTag(ZuHaoFragmentFragment.class.getName());
            issuefragment = fragmentManager.findFragmentByTag(IssueFragment.class.getName());
            newsfrgment = fragmentManager.findFragmentByTag(NewsFragment.class.getName());
            myfragment = fragmentManager.findFragmentByTag(MyFragment.class.getName());
            fragments = getFragments();
            String position = savedInstanceState.getString("position");

            // The saved tag names the tab that was visible (e.g. NewsFragment's class name). That
            // fragment is hidden so it does not stay visible once setDefaultFragment shows home.
            fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(position)).commit();

        }
    }


    //activity销毁之前保存一个记录，进入时取出fragment的类名，然后修改currentfragment的状态。
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The class name equals the tag each fragment was added under, so restartData can find it
        // with findFragmentByTag.
        outState.putString("position", currentFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setView() {
        super.setView();

        tv_home = findViewById(R.id.tv_home);
        tv_lease = findViewById(R.id.tv_lease);
        tv_community = findViewById(R.id.tv_community);
        tv_news = findViewById(R.id.tv_news);
        tv_mine = findViewById(R.id.tv_mine);
        itv_home = findViewById(R.id.itv_home);
        itv_lease = findViewById(R.id.itv_lease);
        itv_community = findViewById(R.id.itv_community);
        itv_news = findViewById(R.id.itv_news);
        itv_mine = findViewById(R.id.itv_mine);
        mTvNewsPoint = findViewById(R.id.tv_news_point);
        mTvMinePoint = findViewById(R.id.tv_mine_point);
        ll_home = findViewById(R.id.ll_home);
        ll_lease = findViewById(R.id.ll_lease);
        ll_community = findViewById(R.id.ll_community);
        ll_news = findViewById(R.id.ll_news);
        ll_mine = findViewById(R.id.ll_mine);

        // Both calls open the same "DSother" file; the skin checks below and in switchTab read it.
        sharedPreferences = this.getSharedPreferences("DSother", Context.MODE_PRIVATE);
        editor = this.getSharedPreferences("DSother", Context.MODE_PRIVATE)
                .edit();


        // Default home icon first. It is replaced by skin assets only when a tab skin version is
        // stored (non-zero) and the skin state is 2.
        GetSkinRes.setIcon(itv_home, R.mipmap.icon_homepage);

        MyLog.e(this, sharedPreferences.getInt("DSskinState2", 0)+"");

        if (sharedPreferences.getInt("DStabskinVersion2", 0) != 0) {
            if (2 == (sharedPreferences.getInt("DSskinState2", 0)) && 2 == (sharedPreferences.getInt("DSskinState2", 0))) {
                GetSkinRes.setIcon(itv_home, "bottom_active/bottom_active_1");
                GetSkinRes.setIcon(itv_lease, "bottom/bottom_2");
                GetSkinRes.setIcon(itv_community, "bottom/bottom_3");
                GetSkinRes.setIcon(itv_news, "bottom/bottom_4");
                GetSkinRes.setIcon(itv_mine, "bottom/bottom_5");
            }
        }
    }

    @Override
    protected void initView() {
        // Creates only the fragments restartData could not find, then rebuilds the list so its
        // indexes point at the live instances. initNotification must run here, before any download
        // can report progress.
        if (homeFragment == null) {
            homeFragment = HomeFragmentFragment.newInstance();
        }
        if (zuhaofrgment == null) {
            zuhaofrgment = ZuHaoFragmentFragment.newInstance();
        }

        if (issuefragment == null) {
            issuefragment = IssueFragment.newInstance();
        }

        if (newsfrgment == null) {
            newsfrgment = NewsFragment.newInstance();
        }
        if (myfragment == null) {
            myfragment = MyFragment.newInstance();
        }
        fragments = getFragments();
        setDefaultFragment();

        initNotification();
    }

    @Override
    protected void initData() {
        //resumePush
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            // Push is resumed only if it was stopped, so a running push service is left alone.
            JPushInterface.resumePush(getApplicationContext());

        }

        //一启动就检测更新
        SPUtils.put(this, "DSregister", "DSDownling", false);
        // DSDownling is reset to false on every launch so the webview download guard in setWebview
        // starts clear. The version reply arrives in handleVersion.
        mPresenter.getVersion(UrlConstant.BASE_TOKEN);

        //判断当前的通知状态
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {//没打开通知权限

            // isOpenNotiSet defaults to true. Both dialog buttons store false, so the prompt
            // appears at most once while notifications are off; confirm also opens the system
            // notification page.
            boolean isOpenNotiSet = (Boolean) SPUtils.get(this,
                    "DSpushset", "isOpenNotiSet", true);
            if (isOpenNotiSet) {//并且是开启通知权限弹出框 点“不再提醒”的情况
                final VvNotiDialog vvNotiDialog = new VvNotiDialog(this);
                vvNotiDialog.show();
                vvNotiDialog.setConfirmListener(new VvNotiDialog.SetConfirmListener() {
                    @Override
                    public void confirmListener() {
                        SPUtils.put(HomeActivityActivity.this,
                                "DSpushset", "isOpenNotiSet", false);
                        vvNotiDialog.cancel();
                        goToNotificationSetting(HomeActivityActivity.this);
                    }

                    @Override
                    public void cancleListener() {
                        SPUtils.put(HomeActivityActivity.this,
                                "DSpushset", "isOpenNotiSet", false);
                        vvNotiDialog.cancel();
                    }
                });
            }

        }

        //判断是不是需要弹出去绑定手机
        isShowVistorTip(System.currentTimeMillis());


        //公告弹框  间隔三小时弹一次
        isNoticePop(System.currentTimeMillis());

        //设置别名
        JPushInterface.setAlias(HomeActivityActivity.this, 1, SPUtils.get(this, "DSregister", "DStoken", "").toString());
        // The real-name reply arrives in handleIsRealName. Its params combine the token with the
        // device id.
        mPresenter.getIsOpenRealName(getIsOpenRealNameParams());

        // The three lower-priority requests wait 1000 ms on a main-thread Handler. Their replies
        // come back in handleOrderTotal, getCustomerEmial and getPushSet.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取订单总数
                mPresenter.getOrderTotal(UrlConstant.BASE_TOKEN);
                //获取客服的联系方式信息
                mPresenter.getCustomerEmial(UrlConstant.BASE_TOKEN);
                //获取推送消息的配置数据
                mPresenter.getPushSet(getPushSetParams());
            }
        }, 1000);


    }

    //手动打开应用通知设置的方法
    private void goToNotificationSetting(Context context) {

        // The intent depends on API level. Android O and later pass the package through
        // EXTRA_APP_PACKAGE. Levels 21–25 use the same action with "app_package"/"app_uid" extras.
        // Older levels open the app details page. FLAG_ACTIVITY_NEW_TASK lets a non-activity
        // context start it.
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Does nothing when home is already current. On a fresh launch it adds home under its
     * class-name tag; after a restore it only shows the existing instance.
     */
    private void setDefaultFragment() {
        if (currentFragment != homeFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            currentFragment = homeFragment;
            //第一次进来的时候有可能id相同的fragment已经被添加过，
            //所以不能每次都add，不然报错：duplicate because ID发现fragment已经添加过了，下面代码不会执行。
            if (!homeFragment.isAdded()) {
                transaction.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName()).show(homeFragment).commit();
            } else {
                transaction.show(homeFragment).commit();
            }
        }
    }

    @Override
    protected void setListener() {
        ll_home.setOnClickListener(this::onClick);
        ll_lease.setOnClickListener(this::onClick);
        ll_news.setOnClickListener(this::onClick);
        ll_community.setOnClickListener(this::onClick);
        ll_mine.setOnClickListener(this::onClick);
    }

    /**
     * Maps the tapped container id to doShowFragment, which uses the same ids as its position
     * keys; unknown ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //首页
            case R.id.ll_home:
                doShowFragment(R.id.ll_home);
                break;
            //租号
            case R.id.ll_lease:
                doShowFragment(R.id.ll_lease);
                break;
            case R.id.ll_community:
                doShowFragment(R.id.ll_community);
                break;
            //新闻
            case R.id.ll_news:
                doShowFragment(R.id.ll_news);
                break;
            //我
            case R.id.ll_mine:
                doShowFragment(R.id.ll_mine);
                break;

            default:
                break;
        }

    }


    /**
     * Builds the list in the fixed index order the tab switching relies on; a null entry stays
     * null if its fragment was never created.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(zuhaofrgment);
        fragments.add(issuefragment);
        fragments.add(newsfrgment);
        fragments.add(myfragment);
        return fragments;
    }


    /**
     * Everything happens in one transaction: hide the current fragment if it differs, recolor the
     * labels, swap the icons, then add or show the target. Example: the first news tap finds
     * fragments.get(3) not yet added, so it is added under NewsFragment's class-name tag with a
     * back-stack entry; later taps only show it.
     */
    private void doShowFragment(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        switch (position) {
            case R.id.ll_home:
                fragment = fragments.get(0);
                //切换底部tab时刷新首页，3秒内不重复刷新
                if (System.currentTimeMillis() - clickTme > 3000) {
                    clickTme = System.currentTimeMillis();
                    if (fragment != null && fragment instanceof HomeFragmentFragment) {
                        ((HomeFragmentFragment) fragment).refreshPage();
                    }
                }
                //切换tab时判断当前的 currentFragment 与即将要切换的 fragment 是否相同，不同则进行隐藏、展示切换
                if (currentFragment != fragment) {
                    ft.hide(currentFragment);
                    currentFragment = fragment;
                }
                tv_home.setTextColor(getResources().getColor(R.color.black));
                tv_lease.setTextColor(getResources().getColor(R.color.color818181));
                tv_community.setTextColor(getResources().getColor(R.color.color818181));
                tv_news.setTextColor(getResources().getColor(R.color.color818181));
                tv_mine.setTextColor(getResources().getColor(R.color.color818181));
                switchTab(true, false, false, false, false);
                break;
            case R.id.ll_lease:
                fragment = fragments.get(1);
                if (currentFragment != fragment) {
                    ft.hide(currentFragment);
                    currentFragment = fragment;
                }
                tv_home.setTextColor(getResources().getColor(R.color.color818181));
                tv_lease.setTextColor(getResources().getColor(R.color.black));
                tv_community.setTextColor(getResources().getColor(R.color.color818181));
                tv_news.setTextColor(getResources().getColor(R.color.color818181));
                tv_mine.setTextColor(getResources().getColor(R.color.color818181));
                switchTab(false, true, false, false, false);

                break;
            case R.id.ll_community:
                fragment = fragments.get(2);
                if (currentFragment != fragment) {
                    ft.hide(currentFragment);
                    currentFragment = fragment;
                }
                tv_home.setTextColor(getResources().getColor(R.color.color818181));
                tv_lease.setTextColor(getResources().getColor(R.color.color818181));
                tv_community.setTextColor(getResources().getColor(R.color.black));
                tv_news.setTextColor(getResources().getColor(R.color.color818181));
                tv_mine.setTextColor(getResources().getColor(R.color.color818181));
                switchTab(false, false, true, false, false);

                break;
            case R.id.ll_news:
                fragment = fragments.get(3);
                if (currentFragment != fragment) {
                    ft.hide(currentFragment);
                    currentFragment = fragment;
                }
                tv_home.setTextColor(getResources().getColor(R.color.color818181));
                tv_lease.setTextColor(getResources().getColor(R.color.color818181));
                tv_community.setTextColor(getResources().getColor(R.color.color818181));
                tv_news.setTextColor(getResources().getColor(R.color.black));
                tv_mine.setTextColor(getResources().getColor(R.color.color818181));
                switchTab(false, false, false, true, false);

                break;
            case R.id.ll_mine:
                fragment = fragments.get(4);
                if (currentFragment != fragment) {
                    ft.hide(currentFragment);
                    currentFragment = fragment;
                }
                tv_home.setTextColor(getResources().getColor(R.color.color818181));
                tv_lease.setTextColor(getResources().getColor(R.color.color818181));
                tv_community.setTextColor(getResources().getColor(R.color.color818181));
                tv_news.setTextColor(getResources().getColor(R.color.color818181));
                tv_mine.setTextColor(getResources().getColor(R.color.black));
                switchTab(false, false, false, false, true);

                break;
            default:
                break;
        }
        // A first visit is added with a back-stack entry named after the class; setNewFragment
        // adds the news tab without one.
        if (!fragment.isAdded()) {
            ft.add(R.id.fl_container, fragment, fragment.getClass().getName()).addToBackStack(fragment.getClass().getName())
                    .show(fragment).commit();
        } else {
            ft.show(fragment).commit();
        }

    }

    //这里的点击 控制默认的背景设置
    private void switchTab(boolean home, boolean lease, boolean community, boolean news, boolean mine) {
        // Chooses between two icon sets. Skin assets are used when a tab skin version is stored
        // and the skin state is 2, rechecked through SPUtils on the same "DSother" file; otherwise
        // bundled mipmaps are used. Selecting news also hides the news dot.
        if (sharedPreferences.getInt("DStabskinVersion2", 0) != 0 && 2 == sharedPreferences.getInt("DSskinState2", 0)) {
            if (2 == (int) SPUtils.get(this, "DSother", "DSskinState2", 0)) {
                if (home) {
                    GetSkinRes.setIcon(itv_home, "bottom_active/bottom_active_1");
                } else {
                    GetSkinRes.setIcon(itv_home, "bottom/bottom_1");
                }
                if (lease) {
                    GetSkinRes.setIcon(itv_lease, "bottom_active/bottom_active_2");
                } else {
                    GetSkinRes.setIcon(itv_lease, "bottom/bottom_2");
                }
                // Resetting to 0 makes each selection spin a full turn. Without it the rotation
                // would already be 360 after the first spin, and animating to 360 would not move.
                itv_community.setRotation(0);
                if (community) {
                    GetSkinRes.setIcon(itv_community, "bottom_active/bottom_active_3");
                    itv_community.animate().rotation(360).setDuration(500).start();
                } else {
                    GetSkinRes.setIcon(itv_community, "bottom/bottom_3");
                }
                if (news) {
                    GetSkinRes.setIcon(itv_news, "bottom_active/bottom_active_4");
                    mTvNewsPoint.setVisibility(View.GONE);
                } else {
                    GetSkinRes.setIcon(itv_news, "bottom/bottom_4");
                }
                if (mine) {
                    GetSkinRes.setIcon(itv_mine, "bottom_active/bottom_active_5");
                } else {
                    GetSkinRes.setIcon(itv_mine, "bottom/bottom_5");
                }
            }
        } else {
            // Bundled set: the plain resource is the selected look, and the "c"-suffixed one is
            // used for unselected tabs.
            if (home) {
                GetSkinRes.setIcon(itv_home, R.mipmap.icon_homepage);

            } else {
                GetSkinRes.setIcon(itv_home, R.mipmap.icon_homepagec);

            }
            if (lease) {
                GetSkinRes.setIcon(itv_lease, R.mipmap.icon_lease);

            } else {
                GetSkinRes.setIcon(itv_lease, R.mipmap.icon_leasec);

            }
            itv_community.setRotation(0);
            if (community) {
                GetSkinRes.setIcon(itv_community, R.mipmap.icon_issue_select_2);
                itv_community.animate().rotation(360).setDuration(400).start();
            } else {
                GetSkinRes.setIcon(itv_community, R.mipmap.icon_issue_select_2);

            }
            if (news) {
                GetSkinRes.setIcon(itv_news, R.mipmap.icon_news);
                mTvNewsPoint.setVisibility(View.GONE);

            } else {
                GetSkinRes.setIcon(itv_news, R.mipmap.icon_newsc);

            }
            if (mine) {
                GetSkinRes.setIcon(itv_mine, R.mipmap.icon_my);

            } else {
                GetSkinRes.setIcon(itv_mine, R.mipmap.icon_myc);

            }

        }
    }

    //切换到新闻页
    public void setNewFragment() {


        // Same switch as the news case of doShowFragment, but on first add it creates no
        // back-stack entry.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragment = fragments.get(3);
        if (currentFragment != fragment) {
            ft.hide(currentFragment);
            currentFragment = fragment;
        }
        tv_home.setTextColor(getResources().getColor(R.color.color818181));
        tv_lease.setTextColor(getResources().getColor(R.color.color818181));
        tv_community.setTextColor(getResources().getColor(R.color.color818181));
        tv_news.setTextColor(getResources().getColor(R.color.black));
        tv_mine.setTextColor(getResources().getColor(R.color.color818181));
        switchTab(false, false, false, true, false);
        if (!fragment.isAdded()) {
            ft.add(R.id.fl_container, fragment, fragment.getClass().getName())
                    .show(fragment).commit();
        } else {
            ft.show(fragment).commit();
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before reaching the toast helper.
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before delegating to UiUtils.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private Map<String, String> configLoginParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("content", "521");
        return params;
    }

    /**
     * Push settings need only the token.
     */
    private Map<String, String> getPushSetParams(){
        Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        return params;
    }
    /**
     * The TreeMap keeps the keys sorted (token, uniq_id). uniq_id is the device id from
     * equipmentUtils.
     */
    private  Map<String, String> getIsOpenRealNameParams() {
        Map<String, String> params = new TreeMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("uniq_id", equipmentUtils.getUtdid(this));
        return params;
    }

    @Override
    public void handleOrderTotal(BaseResultData data) {
        // Generic reply data is re-serialized to JSON and parsed into the typed bean with the
        // shared Gson instance; the other handlers use the same pattern. A total of zero or below
        // leaves CommonConstant.mTotalOrder unchanged.
        OrderTotalBean orderTotalBean = GsonSingleton.getInstance().
                fromJson(GsonSingleton.getInstance()
                                .toJson(data),
                        OrderTotalBean.class);
        if (orderTotalBean.getData() != null) {
            if (orderTotalBean.getData().getTotal() > 0) {
                CommonConstant.mTotalOrder = orderTotalBean.getData().getTotal();
            }
        }

    }

    @Override
    public void handleJump(BaseResultData data) {

    }

    @Override
    public void handleAppStatus(BaseResultData data) {

    }

    @Override
    public void handleIsRealName(BaseResultData data) {
        // Only a success code updates the five real-name flags on the shared app data. A mark of 1
        // means required; any other value clears the flag. A required login mark also shows the
        // bind dialog, whose confirm opens IdcardBindActivity and whose cancel dismisses it.
        if(UrlConstant.CODE_SUCCESS.equals(data.getCode()))
        {
            GetOpenRealNameStateBean getOpenRealNameStateBean = GsonSingleton.getInstance().
                    fromJson(GsonSingleton.getInstance()
                                    .toJson(data),
                            GetOpenRealNameStateBean.class);
            //首页区域是否需要实名制
            mWeApplication.mAppTempData.getIdCard().setHomeRealNameMark(getOpenRealNameStateBean.getData().getLogin().getMark()==1);
            //商品详情页是否需要实名制
            mWeApplication.mAppTempData.getIdCard().setGoodsRealNameMark(getOpenRealNameStateBean.getData().getGoods().getMark()==1);
            //下单是否需要实名制
            mWeApplication.mAppTempData.getIdCard().setOrderRealNameMark(getOpenRealNameStateBean.getData().getOrder().getMark()==1);
            //充值是否需要实名制
            mWeApplication.mAppTempData.getIdCard().setRechargeRealNameMark(getOpenRealNameStateBean.getData().getRecharge().getMark()==1);
            //提现是否需要实名制
            mWeApplication.mAppTempData.getIdCard().setWithdrawRealNameMark(getOpenRealNameStateBean.getData().getWithdraw().getMark()==1);
            if(getOpenRealNameStateBean.getData().getLogin().getMark()==1)
            {
                final GoIdCardBindDialog goIdCardBindDialog = new GoIdCardBindDialog(this);
                goIdCardBindDialog.show();
                goIdCardBindDialog.setTvTiltle("实名认证", getResources().getColor(R.color.black), 20);
                goIdCardBindDialog.setTvContent("未实名认证，请前往认证");
                goIdCardBindDialog.setCancleText("再想想");
                goIdCardBindDialog.setConfirmText("去认证");
                goIdCardBindDialog.setConfirmListener(new GoIdCardBindDialog.SetConfirmListener() {
                    @Override
                    public void confirmListener() {
                        HomeActivityActivity.this.startActivity(new Intent(HomeActivityActivity.this,IdcardBindActivity.class));
                    }

                    @Override
                    public void cancleListener() {
                        goIdCardBindDialog.cancel();
                    }
                });
            }
        }

    }

    @Override
    public void getCustomerEmial(BaseResultData data) {
        // The email is stored under DSregister/DSCustomerEmail only on a success code with
        // non-null data.
        if(UrlConstant.CODE_SUCCESS.equals(data.getCode()))
        {
            EmailCustomerBean emailCustomerBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance()
                            .toJson(data),
                    EmailCustomerBean.class);
            if(emailCustomerBean.getData()!=null)
            {
                SPUtils.put(this, "DSregister", "DSCustomerEmail", emailCustomerBean.getData().getEmail());
            }
        }
    }

    @Override
    public void getPushSet(BaseResultData data) {
        // Each of the six switches maps 1 to true and 0 to false. Any other value leaves the
        // stored preference as it was; for example, voice=2 keeps the previous isVoiceOpen.
        if(UrlConstant.CODE_SUCCESS.equals(data.getCode()))
        {
            PushSetBean pushSetBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance()
                            .toJson(data),
                    PushSetBean.class);
            //语音播报是否打开
            if(pushSetBean.getData().getVoice()==1)
            {
                SPUtils.put(this, "DSpushset", "isVoiceOpen", true);
            }
            else if(pushSetBean.getData().getVoice()==0)
            {
                SPUtils.put(this, "DSpushset", "isVoiceOpen", false);
            }
            //客服消息是否打开
            if(pushSetBean.getData().getVoice_announcements()==1)
            {
                SPUtils.put(this, "DSpushset", "isCusVoiceOpen", true);
            }
           else if(pushSetBean.getData().getVoice_announcements()==0)
            {
                SPUtils.put(this, "DSpushset", "isCusVoiceOpen", false);
            }

            //有新单消息是否打开
            if(pushSetBean.getData().getNew_order()==1)
            {
                SPUtils.put(this, "DSpushset", "isOrderOpen", true);
            }
            else if(pushSetBean.getData().getNew_order()==0)
            {
                SPUtils.put(this, "DSpushset", "isOrderOpen", false);
            }

            //完成单消息是否打开
            if(pushSetBean.getData().getOrder_end()==1)
            {
                SPUtils.put(this, "DSpushset", "isOrderComOpen", true);
            }
            else if(pushSetBean.getData().getOrder_end()==0)
            {
                SPUtils.put(this, "DSpushset", "isOrderComOpen", false);
            }

            //退单消息是否打开
            if(pushSetBean.getData().getRefund_order()==1)
            {
                SPUtils.put(this, "DSpushset", "isRefundOpen", true);
            }
            else if(pushSetBean.getData().getRefund_order()==0)
            {
                SPUtils.put(this, "DSpushset", "isRefundOpen", false);
            }

            //道具提醒消息是否打开
            if(pushSetBean.getData().getProps_remind()==1)
            {
                SPUtils.put(this, "DSpushset", "isPropOpen", true);
            }
            else if(pushSetBean.getData().getProps_remind()==0)
            {
                SPUtils.put(this, "DSpushset", "isPropOpen", false);
            }
        }
    }

    @Override
    public void handleVersion(BaseResultData data) {
        // A code other than success carries no version, so no update is offered.
        if (!UrlConstant.CODE_SUCCESS.equals(data.getCode())) {
            return;
        }
        // An update is offered only when the version name differs AND the server code is higher.
        // Example: installed 1.2.0/12 with server 1.3.0/13 offers it; server 1.3.0/12 does not.
        // The version string is copied to DataRelayUtil.vsrsion, which toUpdate uses to name the
        // downloaded files.
        try {
            PackageManager manager = this.getPackageManager();
            String packageName = this.getPackageName();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            versionUpdateBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(data), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getVersion()=" + versionUpdateBean.getData().getVersion());
            DataRelayUtil.vsrsion ="" + versionUpdateBean.getData().getVersion();
            MyLog.e(HomeActivityActivity.this,"升级版本信息，服务器版本号与本地版本号"+(versionUpdateBean.getData().getVersion()+"/"+info.versionName)+
                    "  服务器versionCode与本地"+versionUpdateBean.getData().getVersion_code()+"/"+info.versionCode);
            if (!versionUpdateBean.getData().getVersion().equals(info.versionName) && versionUpdateBean.getData().getVersion_code() > info.versionCode) {


                vvUpdateAppDialog = new VvUpdateAppDialog(this);

                // The worker thread posts straight back to the UI thread to fill the title ("V"
                // plus the version), the tips, and an install label when the package is already
                // cached. The dialog itself is shown right after on the calling thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vvUpdateAppDialog.setTvTiltle("V" + versionUpdateBean.getData().getVersion());
                                vvUpdateAppDialog.setTvContent(versionUpdateBean.getData().getTips());
                                MyLog.e(TAG, "handleVersion: " + isExistApk(versionUpdateBean));
                                if (isExistApk(versionUpdateBean)) {
                                    vvUpdateAppDialog.setUpdateText("安装");
                                }
                            }
                        });
                    }
                }).start();

                vvUpdateAppDialog.show();
                vvUpdateAppDialog.setConfirmListener(new VvUpdateAppDialog.SetConfirmListener() {
                    @Override
                    public void confirmListener() {


                        // Without a cached package, taps are ignored while the label contains "%"
                        // (the handler is showing progress) or on a fast double click; otherwise
                        // the download starts. With a cached package it installs directly.
                        if (!isExistApk(versionUpdateBean)) {
                            if (vvUpdateAppDialog.getUpdateText().contains("%")) {
                                return;
                            }
                            if (OnClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            toUpdate(versionUpdateBean.getData().getUrl()); //升级
                            UiUtils.makeText("正在下载最新版本，请稍候哦");
                        } else {
                            // The cached package path is external
                            // cache/DSNumber/DSversion/<version>.apk, the same layout isExistApk
                            // and toUpdate use.
                            File file = new File(mApplication.getExternalCacheDir()
                                    + File.separator + "DSNumber" +
                                    File.separator + "DSversion" +
                                    File.separator + versionUpdateBean.getData().getVersion() + ".apk");
                            insatllAPK(file);
                        }

                        // Status 0 closes the dialog on either button. Any other status keeps it
                        // open, and the handler then shows the progress in it.
                        if(versionUpdateBean.getData().getStatus()==0){
                            vvUpdateAppDialog.cancel();
                        }

                    }

                    @Override
                    public void cancleListener() {
                        if(versionUpdateBean.getData().getStatus()==0){
                            vvUpdateAppDialog.cancel();
                        }
                    }
                });

            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void downloadVersion(ResponseBody data) {

    }

    //下载新版本安装包
    private void toUpdate(String url) {
        // The presenter streams the package and reports each chunk here. Multiplying before
        // dividing keeps precision in long arithmetic: 2,500,000 of 10,000,000 bytes gives
        // 250,000,000 / 10,000,000 = 25.
        mPresenter.downloadVersion(url, new ProgressResponseBody.ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {

                // An unknown length (-1 or 0) gives no share until the download is done.
                int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : done ? 100 : 0;

                builder.setProgress(100, progress, false);
                builder.setContentText("下载进度:" + progress + "%");
                MyLog.e(TAG, "onResponseProgress: " + (versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0) + "   " + (vvUpdateAppDialog != null & vvUpdateAppDialog.isShowing()));

                // The percentage travels as msg.what to handler. The handler is created during
                // activity construction on the main looper, so the dialog text is always changed
                // on the UI thread.
                Message message = new Message();
                message.what = progress;
                handler.sendMessage(message);

                // Reusing id 1 replaces the same notification in place; setOnlyAlertOnce in
                // initNotification limits sound and lights to the first post.
                notification = builder.build();
                notificationManager.notify(1, notification);

                // Once done, the .temp file is renamed to <version>.apk, the name isExistApk and
                // the confirm button look for. The install then goes through the signature check
                // in insatllAPK.
                if (done) {
                    File fileClear = new File(mApplication.getExternalCacheDir()
                            + File.separator + "DSNumber" +
                            File.separator + "DSversion" +
                            File.separator + DataRelayUtil.vsrsion + ".apk");
                    File file = new File(mApplication.getExternalCacheDir()
                            + File.separator + "DSNumber" +
                            File.separator + "DSversion" +
                            File.separator + DataRelayUtil.vsrsion + ".temp");
                    file.renameTo(fileClear);
                    builder.setContentTitle("下载完成").setContentText("点击安装")
                            .setAutoCancel(true);
                    insatllAPK(fileClear);
                }
            }
        });
    }

    /**
     * Updates the dialog only when a reply exists, its status is non-zero, and the dialog is
     * showing. At 100 the label becomes the install text; otherwise it reads as "downloaded N%".
     * That "%" is what the confirm listener checks to ignore taps.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (versionUpdateBean != null) {
                if (versionUpdateBean.getData().getStatus() != 0) {
                    if (vvUpdateAppDialog != null & vvUpdateAppDialog.isShowing()) {
                        if (msg.what == 100) {
                            vvUpdateAppDialog.setUpdateText("安装");
                        } else {
                            vvUpdateAppDialog.setUpdateText("已下载" + msg.what + "%");
                        }
                    }
                }
            }

        }
    };


    private void insatllAPK(File file) {

        // A failed package check clears notification 1 and stops, so nothing is attached or
        // launched.
        if (!isSignedLikeThisApp(file)) {
            notificationManager.cancel(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Android N and later need a FileProvider content URI, with the grant flags below, for the
        // installer to read the file; older levels take a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.bridenex.kangaroo.fileprovider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);


        // The tap target of notification 1 becomes this installer intent; installApk then launches
        // the installer right away as well.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification = builder
                .setContentIntent(pIntent)
                .build();

        notificationManager.notify(1, notification);
        installApk(file);
    }


    /**
     * Android O and later tie the builder to the given channel id. Earlier levels set priority
     * directly, with a separate value for N and later.
     */
    private NotificationCompat.Builder getNotificationBuilderByChannel(String channelId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    private void initNotification() {

        // Prepares the progress notification at 0 of 100. setPriority(PRIORITY_MAX) here overrides
        // the priority chosen in getNotificationBuilderByChannel.
        notificationManager = (NotificationManager) mWeApplication.getSystemService(Context.NOTIFICATION_SERVICE);
        //字符串为通道id
        builder = getNotificationBuilderByChannel("upgrade");

        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher) //这个参数是通知提示小图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)) // 这个参数是通知栏大图标
                .setDefaults(Notification.DEFAULT_LIGHTS)//使用默认的指示灯
                .setPriority(Notification.PRIORITY_MAX)//设置该通知优先级
                .setAutoCancel(true)//设置这个标志当用户单击面板就可以让通知将自动取消
                .setOnlyAlertOnce(true)//设置通知只在通知出来的第一次提示有铃声和震动
                .setContentText("下载进度:" + "0" + "%")
                .setProgress(100, 0, false);
        notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }

    private void installApk(File file) {
        // Returns quietly on a null file, a missing file, or a failed package check. Otherwise it
        // starts the installer and clears notification 1.
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(file)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.bridenex.kangaroo.fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        MyLog.i("Zhangsan", "file123=" + file);
        // setFlags replaces any earlier flags with NEW_TASK; addFlags then adds the URI grants on
        // top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
        notificationManager.cancel(1);
    }

    //安装包须与当前应用包名一致且签名相同
    private boolean isSignedLikeThisApp(File file) {
        // Accepts an archive only if it can be parsed with signatures, has at least one, carries
        // this app's package name, and its signature array equals the installed one element by
        // element. Example: a package with the same name but re-signed fails here.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be read, the archive is rejected.
            return false;
        }
    }

    @Override
    public void handlePopList(BaseResultData data) {
        NoticeListBean noticeListBean = GsonSingleton.getInstance().
                fromJson(GsonSingleton.getInstance()
                                .toJson(data),
                        NoticeListBean.class);
        // Null or empty notice lists show nothing.
        if (noticeListBean.getData() != null) {
            if (noticeListBean.getData().size() > 0) {
                showNoticePop(noticeListBean.getData());
            }
        }


    }

    private void showNoticePop(List<NoticeListBean.DataBean> data) {

        // Reuses vvShowWebDialog: the plain text view is hidden and the web pager shown; both
        // buttons only close it.
        vvShowWebDialog.show();
        vvShowWebDialog.mTvTitle.setText("公告");
        vvShowWebDialog.mTvTitle.setTextColor(getResources().getColor(R.color.white));
        vvShowWebDialog.mTvContent.setVisibility(View.GONE);
        vvShowWebDialog.rl_viewpager_contetn.setVisibility(View.VISIBLE);

        List<WebView> webViewLists = new ArrayList<>();
        setAdapterData(webViewLists, data);

        vvShowWebDialog.setConfirmListener(new VvShowWebDialog.SetConfirmListener() {
            @Override
            public void confirmListener() {
                vvShowWebDialog.cancel();
            }

            @Override
            public void cancleListener() {
                vvShowWebDialog.cancel();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setAdapterData(List<WebView> webViewLists, List<NoticeListBean.DataBean> dataLists) {

        // Each notice becomes its own WebView page. Position dots are added only when there are
        // two or more notices, with the first dot selected.
        for (int i = 0; i < dataLists.size(); i++) {
            WebView webView = new WebView(this);
            setWebview(webView);
            // The body is wrapped in a minimal page with a UTF-8 meta tag. Jsoup in getNewContent
            // rebuilds the full document structure around it.
            String content = "<html>\n" +
                    "\t<head>\n" +
                    "\t\t<meta charset=\"UTF-8\">\n" +
                    "\t</head>\n" +
                    "\t\n" +
                    "\t<body>" + dataLists.get(i).getContent() + "</html>";
            String data = getNewContent(content);
            // A null base URL loads the page as about:blank, so relative links in a notice have no
            // origin to resolve against.
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            webViewLists.add(webView);

            if (dataLists.size() > 1) {
                ImageView imageView = new ImageView(this);

                // Dot size and margin are raw pixels, because LayoutParams take pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
                params.gravity = Gravity.CENTER;
                params.rightMargin = 10;
                imageView.setLayoutParams(params);

                if (i == 0) {
                    imageView.setImageResource(R.mipmap.guide_cicle_select_img);
                } else {
                    imageView.setImageResource(R.mipmap.guide_cicle_img);
                }
                vvShowWebDialog.ll_images.addView(imageView);
            }

        }

        PopWebviewAdapter popWebviewAdapter = new PopWebviewAdapter(webViewLists);
        vvShowWebDialog.mWebviewPage.setAdapter(popWebviewAdapter);
        vvShowWebDialog.mWebviewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the dot whose index matches the selected page, relying on dot i
                // matching notice i as added above.
                for (int i = 0; i < dataLists.size(); i++) {
                    if (position == i) {
                        ((ImageView) vvShowWebDialog.ll_images.getChildAt(i)).setImageResource(R.mipmap.guide_cicle_select_img);
                    } else {
                        ((ImageView) vvShowWebDialog.ll_images.getChildAt(i)).setImageResource(R.mipmap.guide_cicle_img);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setWebview(WebView webView) {

        // The notice pages get JavaScript, DOM storage, no cache, autoplay without a gesture,
        // plugins on, and mixed content allowed on API 21 and later.
        webView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);

        //字体
        webView.getSettings().setDefaultFontSize(18);//设置字体大小
        //播放音频，多媒体需要用户手动？设置为false为可自动播放
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否开启WebView支持插件
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        //设置SDk版本是否大于21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置是否开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false keeps every link navigation inside the same WebView.
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                MyLog.e(this, "webview的下载事件：" + url);

                // Only URLs ending in "apk" get a confirm dialog. Confirm starts
                // WebviewDownLoadService with the URL unless DSDownling reports a download in
                // progress, which initData clears on launch.
                if (!TextUtils.isEmpty(url)) {
                    if (url.endsWith("apk")) {

                        final VvCommonDialog vvCommonDialog = new VvCommonDialog(HomeActivityActivity.this);
                        vvCommonDialog.show();
                        vvCommonDialog.setTvContent("是否下载 " + url);
                        vvCommonDialog.setConfirmListener(new VvShowContentDialog.SetConfirmListener() {
                            @Override
                            public void confirmListener() {
                                vvCommonDialog.cancel();
                                if (!(boolean) SPUtils.get(HomeActivityActivity.this,
                                        "DSregister", "DSDownling", false)) {
                                    Intent intent = new Intent(HomeActivityActivity.this,
                                            WebviewDownLoadService.class);
                                    intent.putExtra("url", url);
                                    startService(intent);
                                } else {
                                    UiUtils.makeText("正在下载中...");
                                }

                            }

                            @Override
                            public void cancleListener() {
                                vvCommonDialog.cancel();
                            }
                        });

                    }
                }

            }
        });
    }

    /**
     * 将html中的图片设置为宽度100%、高度自适应
     */
    public static String getNewContent(String htmltext) {
        // Gives every img a width of 100% and automatic height. For example, <img src=a.png>
        // becomes <img src="a.png" width="100%" height="auto">. Any parse exception returns the
        // input unchanged.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }

            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    private void isShowVistorTip(long endTime) {
        // Only visitors with no stored phone are considered. The tip shows on first launch (stored
        // time 0) or once 7 whole days have passed; 6.9 days yields 6 and no dialog. The time is
        // stored when the tip shows.
        final String DSphone = (String) SPUtils.get(this, "DSregister", "DSphone", "");
        if (UiUtils.isEmpty(DSphone)) {
            long start = (long) SPUtils.get(this, "DStime", "DSistorstart", new Long(0));
            if (start == 0 || getTimeExpend(start, endTime, 24) >= 7) {
                //弹框后存入弹框的时间
                showTipDialog();
                SPUtils.put(this, "DStime", "DSistorstart", endTime);
            }
        }

    }

    private void isNoticePop(long endTime) {
        // getTimeExpend with pattern 1 counts whole hours, so notices are requested at most every
        // 3 hours. The time is stored when the request is sent, regardless of the reply.
        long start = (long) SPUtils.get(this, "DStime", "DSstarttime", new Long(0));

        //第一次可能就发布了通告  所以start可能==0
        if (start == 0 || getTimeExpend(start, endTime, 1) >= 3) {
            mPresenter.getPopList(UrlConstant.BASE_TOKEN);
            SPUtils.put(this, "DStime", "DSstarttime", endTime);
        }

    }

    private long getTimeExpend(long startTime, long endTime, int pattern) {
        //传入毫秒值计算，返回以 pattern 小时为单位的间隔
        long diff = endTime - startTime;
        // The unit is computed in int arithmetic before widening, which fits for the patterns 1
        // and 24 used here (24 gives 86,400,000). Division truncates: 10,799,999 ms with pattern 1
        // gives 2. A clock moved backwards gives a negative result, which fails every threshold.
        long hour = 1000 * 60 * 60 * pattern;
        long hours = diff / hour;
        return hours;
    }


    private void isPraisePop(final long endTime) {

        // 120 hours is 5 days; the dialog then appears after a 300000 ms (5 minute) delay. Confirm
        // opens the market and stores DSispraise; cancel opens feedback; the time is stored when
        // the dialog shows.
        long startTime = (long) SPUtils.get(HomeActivityActivity.this, "DStime", "DSpraisetime", new Long(0));
        if (startTime == 0) {
            //第一次还没存放 所以没有
            SPUtils.put(HomeActivityActivity.this, "DStime", "DSpraisetime", endTime);

        }

        long hour = getTimeExpend(startTime, endTime, 1);
        if (hour >= 120) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final VvPraiseDialog vvPraiseDialog = new VvPraiseDialog(HomeActivityActivity.this);
                    vvPraiseDialog.show();
                    vvPraiseDialog.setConfirmListener(new VvPraiseDialog.SetConfirmListener() {
                        @Override
                        public void confirmListener() {
                            //跳转软件市场评价
                            PhoneUtils.startMarket(HomeActivityActivity.this);

                            SPUtils.put(HomeActivityActivity.this, "DStime", "DSispraise", true);

                        }

                        @Override
                        public void cancleListener() {
                            //跳转意见反馈
                            startActivity(new Intent(HomeActivityActivity.this, FeedbackActivity.class));
                            vvPraiseDialog.cancel();

                        }

                        @Override
                        public void closeListener() {
                            vvPraiseDialog.cancel();
                        }
                    });
                    SPUtils.put(HomeActivityActivity.this, "DStime", "DSpraisetime", endTime);
                }
            }, 300000);
        }


    }

    private void showTipDialog() {

        // The confirm button opens BindingPhoneActivity with logintype "5" and closes the tip; the
        // close view is made visible as a second way out.
        final VvRefundTipDialog vvRefundTipDialog = new VvRefundTipDialog(this);
        vvRefundTipDialog.show();
        vvRefundTipDialog.setTvContent("目前为游客模式，为保障账号安全，请绑定手机号," +
                "确保账号安全。", getResources().getColor(R.color.color66), Gravity.CENTER);
        vvRefundTipDialog.setConfirmText("去绑定", getResources().getColor(R.color.white));
        vvRefundTipDialog.mTvConfirm.setBackgroundResource(R.drawable.login_bn_bg_shape);
        vvRefundTipDialog.mTvClose.setVisibility(View.VISIBLE);

        vvRefundTipDialog.setConfirmListener(new VvRefundTipDialog.SetConfirmListener() {
            @Override
            public void confirmListener() {
                Intent intent = new Intent(HomeActivityActivity.this, BindingPhoneActivity.class);
                intent.putExtra("logintype", "5");//给绑定页面发的参数
                startActivity(intent);
                vvRefundTipDialog.cancel();

            }

            @Override
            public void cancleListener() {
                vvRefundTipDialog.cancel();


            }
        });

    }

    /**
     * Returns true only if <version>.apk already exists in the cached update folder. The rename in
     * toUpdate creates that name only after the download finishes.
     */
    public boolean isExistApk(VersionUpdateBean bean) {
        boolean flags = false;
        File fileClear = new File(mApplication.getExternalCacheDir()
                + File.separator + "DSNumber" +
                File.separator + "DSversion" +
                File.separator + bean.getData().getVersion() + ".apk");
        if (fileClear.exists()) {
            flags = true;
        }
        return flags;
    }

    /**
     * @param event 发布事件，切换到发布页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueEvent(IssueEvent event) {
        // Delivered on the main thread, so the fragment transaction runs on the UI thread.
        if (event.isIssue()) {
            doShowFragment(R.id.ll_community);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpEvent(JumpEvent event) {
        // Positions 1 and 3 match the lease and news indexes in fragments; any other position is
        // ignored.
        if (1 == event.getPosition()) {
            doShowFragment(R.id.ll_lease);
        } else if (3 == event.getPosition()) {
            doShowFragment(R.id.ll_news);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIssueToHomeEvent(IssueToHomeEvent event) {
        if (event.isIssue()) {
            doShowFragment(R.id.ll_home);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPointShowEvent(PointShowEvent event) {
        // The mine dot follows the event both ways, while the news dot is only turned on here.
        if (event.isShow()) {
            mTvMinePoint.setVisibility(View.VISIBLE);
        } else {
            mTvMinePoint.setVisibility(View.GONE);
        }
        if (event.isNewsShow()) {
            mTvNewsPoint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws on a second register
        // of the same subscriber, hence the check. Unregistering only in onDestroy keeps events
        // arriving while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 两次按返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The first back press shows a toast; a second within 2000 ms stops intentService, if
            // set, and exits through AppManager. Example: presses at 0 s and 1.5 s exit, while 0 s
            // and 2.5 s show the toast twice. Both paths consume the key.
            if (System.currentTimeMillis() - exitTime > 2000) {
                UiUtils.makeText(getString(R.string.double_press_exiting_app));
                exitTime = System.currentTimeMillis();
            } else {
                if (intentService != null) {
                    stopService(intentService);
                }
                appManager.AppExit();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
