/*
 * Runs the launch screen. It asks for storage, phone, camera and phone-state permissions, then
 * sends a first run to the guide and later runs to login or home, sometimes after a timed splash
 * image. The presenter's splash request, started in initView, comes back through handleSplashImg.
 * That method stores a typed bean and a random image index, which IsShowSplash, onClick and the
 * loopJump countdown read later. A shared Handler drives the countdown, and setfindsh clears its
 * pending callbacks before finishing. initView also reads the "DSother" preferences and starts
 * ResDownloadIntentService when the skin data was never fetched or is older than its stored
 * interval.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.service.ResDownloadIntentService;
import com.bridenex.kangaroo.mvp.entity.GetSplashImgBean;
import com.bridenex.kangaroo.mvp.ui.component.DaggerLauncherComponent;
import com.bridenex.kangaroo.mvp.ui.contract.LauncherContract;
import com.bridenex.kangaroo.mvp.ui.module.LauncherModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LauncherPresenter;
import com.bridenex.kangaroo.utils.JiumsdkUtil;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.utils.UserIdUtils;

import common.AppComponent;
import common.WEActivity;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Random;

public class LauncherActivity extends WEActivity<LauncherPresenter> implements LauncherContract.View, View.OnClickListener {


    private static final String TAG = "LauncherActivity";
    RxPermissions rxPermissions;
    String[] perMissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA};
    /**
     * Latest countdown step built by loopJump, kept so setfindsh can remove it from the handler.
     */
    private  Runnable runnable;
    /**
     * Countdown length in ticks; loopTime counts ticks already run, starts at 0 and is never
     * reset, so the countdown runs once per activity.
     */
    private int totalTime;
    private int loopTime;
    private SharedPreferences sharedPreferences;
    /**
     * Saved token read only on the non-first-run path; jumpPage treats an empty value as logged
     * out.
     */
    private String loginID;
    private SharedPreferences.Editor editor;
    /**
     * Typed splash answer: null until handleSplashImg receives images, and null again when an
     * answer has none.
     */
    private GetSplashImgBean getSplashImgBean = null;
    /**
     * Index into the splash list chosen in handleSplashImg, reused in onClick so a tap opens the
     * link of the image actually shown.
     */
    private int random_int = 0;
    private RelativeLayout ll_splash_layout;
    private TextView tv_splash_jump;
    private ImageView iv_splash;
    private boolean isClickSplash=false;
    /**
     * Created while the activity is constructed on the main thread, so countdown steps run on the
     * UI thread.
     */
    private Handler handler = new Handler();


    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {

        // Injection fills mPresenter, which initView uses to request the splash image.
        DaggerLauncherComponent.builder()
                .appComponent(appComponent)
                .launcherModule(new LauncherModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Window flags are set as a side effect of supplying the layout id.
        hideStatusNavigationBar();
        return R.layout.launcheractivity;
    }



    @Override
    protected void setView() {
        super.setView();
        ll_splash_layout = findViewById(R.id.ll_splash_layout);
        tv_splash_jump = findViewById(R.id.tv_splash_jump);
        iv_splash = findViewById(R.id.iv_splash);
        JiumsdkUtil.preLogin(this);
        // The reader and editor both point at the "DSother" file; initView reads the skin keys
        // through one and writes through the other.
        sharedPreferences = getSharedPreferences("DSother", Context.MODE_PRIVATE);
        editor = getSharedPreferences("DSother", Context.MODE_PRIVATE).edit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);

        /*
         * 已运行的任务被带到前台时，直接关闭启动界面
         */
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning right after finish() keeps the splash request and permission prompts below
            // from running.
            finish();
            return;
        }

        // The answer arrives later in handleSplashImg; the layout stays hidden until IsShowSplash
        // decides to show it.
        mPresenter.getSplashImg(addParams());
        ll_splash_layout.setVisibility(View.GONE);


        // Defaults to true, so a fresh install takes the guide path; the flag turns false only
        // once the guide has been opened.
        boolean isFirst = (boolean) SPUtils.get(this,"DSregister","isFristDownLoad",true);
        MyLog.i("Caojx","isFirst="+isFirst);
        if (isFirst) {
            // RxPermissions emits a single Boolean that is true only when all four permissions are
            // granted.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE) //请求权限 回调结果
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //全部授权
                                Intent intent = new Intent(LauncherActivity.this, GuideActivity.class);
                                startActivity(intent);
                                finish();
                                // The flag is written after finish(); finish only schedules
                                // destruction, so this line still runs.
                                SPUtils.put(LauncherActivity.this,"DSregister","isFristDownLoad",false);
                            }else {
                                //只要有一个没授权 便返回false
                                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    UiUtils.makeText("未授权部分权限，部分功能不能使用");
                                    Intent intent = new Intent(LauncherActivity.this, GuideActivity.class);
                                    startActivity(intent);
                                    finish();
                                    SPUtils.put(LauncherActivity.this,"DSregister","isFristDownLoad",false);
                                }else {
                                    UiUtils.makeText("授权权限才能使用哦");
                                    setfindsh();
                                }

                            }
                        }
                    });
        } else {
            // Stored token, or an empty string when none was saved.
            loginID = SPUtils.get(this, "DSregister", "DStoken", "").toString();

            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE) //请求权限 回调结果
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //全部授权
                                IsShowSplash();
                            }else {
                                //只要有一个没授权 便返回false
                                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                    UiUtils.makeText("未授权部分权限，部分功能不能使用");
                                    IsShowSplash();
                                }else {
                                    UiUtils.makeText("授权权限才能使用哦");
                                    setfindsh();
                                }

                            }
                        }
                    });

        }

        //皮肤！
        if (1 == sharedPreferences.getInt("DSskinState2",0)) {
            editor.putInt("DSskinState2",2);
            editor.commit();
        }

        // Both keys still at their defaults means no skin data has been fetched yet, so the
        // download starts now.
        if (-1 == sharedPreferences.getInt("DSgetTabskinTime2",-1) && 0 == sharedPreferences.getInt("DStabskinVersion2",0)){
            startDownLoad();
        }else {
            // Whole days since the last recorded fetch time; with that key unset the base is 0, so
            // the result counts days since 1970 and the download runs.
            long  a = daysBetween(sharedPreferences.getLong("DSgetTabskinNowTime2",0),System.currentTimeMillis());
            int updateTime = sharedPreferences.getInt("DSgetTabskinTime2",1);
            // Example: a fetch 3 days ago with an interval of 2 gives 3 >= 2, so it downloads
            // again; a fetch 1 day ago would not.
            if ( a >= updateTime) {
                startDownLoad();
            }
        }
    }

    /**
     * Waits one second, then either moves on at once or shows the splash with a countdown. The
     * bean is read only when the delay ends, so a handleSplashImg answer that arrives later does
     * not change this choice. A start_refresh of "0" turns the splash off.
     */
    private void IsShowSplash() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getSplashImgBean == null || "0".equals(getSplashImgBean.getData().getStart_refresh())) {
                    jumpPage(loginID);
                } else {
                    ll_splash_layout.setVisibility(View.VISIBLE);
                    tv_splash_jump.setVisibility(View.VISIBLE);
                    // Shows 3 before the first tick; loopJump(2) then shows 2 and 1 a second apart
                    // and jumps on the second tick, so the splash stays about two seconds.
                    tv_splash_jump.setText("跳过 3");
                    loopJump(2);
                }
            }
        }, 1000);
    }

    @Override
    protected void setListener() {
        tv_splash_jump.setOnClickListener(this);
        iv_splash.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_splash_jump:
                jumpPage(loginID);
                break;
            case R.id.iv_splash:
                // No bean means no image was loaded, so a tap does nothing.
                if (getSplashImgBean == null) {
                    return;
                }
                // random_int is the index handleSplashImg loaded, so the title and link match the
                // picture on screen.
                String iv_title = getSplashImgBean.getData().getData().get(random_int).getTitle();
                String location_url = getSplashImgBean.getData().getData().get(random_int).getLocation_url();
                //没有跳转链接就不跳转
                if ("".equals(location_url) || "#".equals(location_url)) {
                    return;
                }
                //读取保存的token
                UrlConstant.BASE_TOKEN = SPUtils.get(this, "DSregister", "DStoken", "").toString();
                //未绑定手机号且标识未知时，写入用户id
                if (UiUtils.isEmpty((String) SPUtils.get(this, "DSregister", "DSphone", ""))) {
                    if ("unkown".equals(new UserIdUtils.Builder().init(this).get().getFp())) {
                        new UserIdUtils.Builder()
                                .init(this)
                                .put(String.valueOf(SPUtils.get(this, "DSregister", "DSuserid", 0)));
                    }
                }
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("laodUrl", location_url);
                intent.putExtra("title", iv_title);
                // Home is placed under the web page in the back stack, so leaving the page returns
                // to home.
                startActivities(new Intent[]{new Intent(this, HomeActivityActivity.class), intent});
                // Clears the countdown so it cannot call jumpPage and open home a second time.
                setfindsh();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks the message for null; nothing is displayed.
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public Map<String, String> addParams() {
        // The current time in milliseconds is the only request parameter.
        Map<String, String> map = new ArrayMap<>();
        map.put("currentTime", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void handleSplashImg(BaseResultData data) {
        try {
            // Round-trips through Gson to turn the generic result into a typed bean. An answer with
            // no data or no images clears the field again, so the launcher moves straight on.
            getSplashImgBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(data), GetSplashImgBean.class);
            if (getSplashImgBean.getData() == null || getSplashImgBean.getData().getData().size() == 0) {
                getSplashImgBean = null;
                return;
            } else {
                // nextInt(size) gives 0 to size-1; with 3 images the index is 0, 1 or 2.
                random_int = new Random().nextInt(getSplashImgBean.getData().getData().size());
                    MyLog.e(this,getSplashImgBean.getData().getData().get(random_int).getImg_url());
                    // Loads with a 300 ms cross-fade, center-cropped to fill the view.
                    Glide.with(this).load(getSplashImgBean.getData().getData().get(random_int).getImg_url())
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .apply(new RequestOptions().centerCrop())
                            .into(iv_splash);
            }
        } catch (Exception e) {
            // Any failure during conversion or loading is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Starts ResDownloadIntentService with no extras; the activity does not wait for it.
     */
    public void startDownLoad() {
        MyLog.e("LauncherActivity", "startDownLoad: download skin");
        Intent intent = new Intent(this, ResDownloadIntentService.class);
        startService(intent);
    }

    /**
     * 启动页循环时间间隔
     */
    public void loopJump(int i) {
        // Each call builds a fresh step and stores it in runnable so setfindsh removes the pending
        // one; the recursive call with the same totalTime schedules the next tick.
        totalTime = i;
        runnable = new Runnable() {
            @Override
            public void run() {
                // The label shows the remaining ticks: with totalTime 2, the first tick shows 2
                // and the second shows 1.
                tv_splash_jump.setText("跳过 " + (totalTime-loopTime));
                loopTime++;
                // Equality is enough because loopTime grows by exactly one per tick from 0.
                if (loopTime == totalTime) {
                    jumpPage(loginID);
                } else {
                    loopJump(totalTime);
                }
            }
        };
        MyLog.e(this, "秒" + loopTime);
        // Each step runs one second after the previous one scheduled it.
        handler.postDelayed(runnable, 1000);


    }

    /**
     * 跳转主界面
     */
    private void jumpPage(String loginId) {

        //校验是否已登录
        if (loginId.length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Loads the saved token into the shared BASE_TOKEN before home opens.
            UrlConstant.BASE_TOKEN = SPUtils.get(this, "DSregister", "DStoken", "").toString();
            //未绑定手机号且标识未知时，写入用户id
            if (UiUtils.isEmpty((String) SPUtils.get(this, "DSregister", "DSphone", ""))) {
                if ("unkown".equals(new UserIdUtils.Builder().init(this).get().getFp())) {
                    new UserIdUtils.Builder()
                            .init(this)
                            .put(String.valueOf(SPUtils.get(this, "DSregister", "DSuserid", 0)));
                }
            }
            startActivity(new Intent(this, HomeActivityActivity.class));
        }
        // Runs on both branches, so pending countdown ticks cannot navigate again after this.
        setfindsh();
    }


    /**
     * Returns whole days between two millisecond times, rounded toward zero, in either argument
     * order.
     */
    public int daysBetween(long smdate,long bdate) {
        //两个时间相差的毫秒数
        long diff = bdate - smdate;
        //计算相差的天数
        long days = diff/(1000 * 60 * 60 * 24);
        // abs makes the result the same whichever time is passed first.
        return Math.abs(Integer.parseInt(String.valueOf(days)));

    }

    public  void setfindsh(){
            // Removes the stored countdown step, then every callback and message on the shared
            // handler, before finishing.
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
            finish();
    }

    private void hideStatusNavigationBar() {
        // From Jelly Bean on, the status bar is made non-translucent and the window draws the
        // system bar backgrounds; older versions go fullscreen instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Window _window = getWindow();
            _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


}
