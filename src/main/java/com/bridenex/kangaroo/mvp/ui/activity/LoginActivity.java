/*
 * Runs the sign-in screen: password login, SMS-code registration, WeChat and QQ authorization
 * through ShareSDK, guest login, and carrier one-tap login through JVerification on a customized
 * authorization page. Clicks check the input, then hand the injected presenter a request map built
 * by one of the post*Params helpers. The presenter's results come back through the
 * LoginContract.View overrides such as getLogin, getRegister, getPhone and getBackVer. The fields
 * logintype, mPlatform and isJiUmSdkLogin carry state from the click that started an attempt to
 * the method that handles its response. On success getLogin stores the token in the static
 * UrlConstant.BASE_TOKEN and in the "DSregister" preferences, then opens HomeActivityActivity
 * unless the isClose extra is true; follow-up screens started with request code 109 finish this
 * one when they return RESULT_OK.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.AppManager;
import com.jess.arms.utils.MyLog;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.utils.VvShowWebDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.RegisterBean;
import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.han.utils.utils.OKHttpUtils;
import com.bridenex.kangaroo.issue.bean.AttentionsBean;
import com.bridenex.kangaroo.mvp.ui.component.DaggerLoginComponent;
import com.bridenex.kangaroo.mvp.ui.contract.LoginContract;
import com.bridenex.kangaroo.mvp.ui.module.LoginModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginPresenter;
import com.bridenex.kangaroo.utils.CommonUtils;
import com.bridenex.kangaroo.utils.EquipmentUtils;
import com.bridenex.kangaroo.utils.JiumsdkUtil;
import com.bridenex.kangaroo.utils.PhoneUtils;
import com.bridenex.kangaroo.utils.SPUtils;
import com.bridenex.kangaroo.utils.SimulatorUtils;
import com.bridenex.kangaroo.utils.UserIdUtils;

import common.AppComponent;
import common.WEActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Serves as the view for LoginPresenter and as the one click listener for every tappable view
 * here; onClick branches on the id of the clicked view.
 */
public class LoginActivity extends WEActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    /**
     * Used only by onBackPressed, which uses it to close every open activity.
     */
    @Inject
    AppManager appManager;
    /**
     * Supplies the device fields (imei, mac, model, name, uniq_id) that every login and
     * registration body below includes.
     */
    @Inject
    EquipmentUtils equipmentUtils;
    /**
     * Drives the 120-step countdown on the send-code button once a registration code has been
     * requested.
     */
    @Inject
    CountDownUtils mCountDownUtils;
    private RelativeLayout rl_login_content, rl_register_content, rl_password;
    private LinearLayout ll_top, ll_three_login;
    private TextView tv_login_bt, tv_register_bt, tvback, tv_bottom_register, tv_customer_service;
    private TextView tv_back_login, tv_register, tv_regi_code, tv_click_login;
    private TextView tv_login, tv_agreement, tv_agreeprivacy;
    private EditText et_phone, et_password, et_regi_phone, et_regi_code, et_passwordOne, et_passwordTwo;
    private ImageView iv_close_eye, iv_clo_eye, iv_clo_eye_two;
    /**
     * Each flag is true while its field is masked, and each click on the matching eye icon flips
     * it: is_pwd_close belongs to et_password, is_close_agen to et_passwordOne and is_close to
     * et_passwordTwo.
     */
    private boolean is_pwd_close = true, is_close = true, is_close_agen = true;
    private boolean islogin = true;
    /**
     * Comes from the isClose intent extra. When it is true, a successful login only finishes this
     * screen and does not start HomeActivityActivity, so the user returns to whatever screen
     * opened this one.
     */
    private boolean isClose = false;

    private TextView TVweixin, tv_QQ, tv_tourist;
    private RxPermissions mRxPermissions;
    /**
     * Holds the platform from the last completed WeChat or QQ authorization. getLogin reads its
     * user id, icon and name when the server answers -8, so it has to be set before that response
     * arrives.
     */
    Platform mPlatform;
    /**
     * getViewWeb replaces this with an HTML page that wraps the downloaded agreement text.
     */
    private String agreementHtml = "";

    @Override
    protected int getLayoutId() {
        return R.layout.loginactivity;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    /**
     * Binds every view field. setListener and all click handlers dereference these fields, so they
     * depend on this having run first.
     */
    @Override
    protected void setView() {
        super.setView();
        ll_top = findViewById(R.id.ll_top);
        rl_login_content = findViewById(R.id.rl_login_content);
        ll_three_login = findViewById(R.id.ll_three_login);
        rl_register_content = findViewById(R.id.rl_register_content);
        tv_login_bt = findViewById(R.id.tv_login_bt);
        tv_register_bt = findViewById(R.id.tv_register_bt);
        tv_bottom_register = findViewById(R.id.tv_bottom_register);
        tv_back_login = findViewById(R.id.tv_back_login);
        tv_register = findViewById(R.id.tv_register);
        et_phone = findViewById(R.id.et_phone);
        rl_password = findViewById(R.id.rl_password);
        et_password = findViewById(R.id.et_password);
        iv_close_eye = findViewById(R.id.iv_close_eye);
        et_regi_phone = findViewById(R.id.et_regi_phone);
        et_regi_code = findViewById(R.id.et_regi_code);
        tv_regi_code = findViewById(R.id.tv_regi_code);
        et_passwordOne = findViewById(R.id.et_passwordOne);
        et_passwordTwo = findViewById(R.id.et_passwordTwo);
        iv_clo_eye = findViewById(R.id.iv_clo_eye);
        iv_clo_eye_two = findViewById(R.id.iv_clo_eye_two);
        tv_login = findViewById(R.id.tv_login);
        tvback = findViewById(R.id.tvback);
        TVweixin = findViewById(R.id.TVweixin);
        tv_QQ = findViewById(R.id.tv_QQ);
        tv_tourist = findViewById(R.id.tv_tourist);
        tv_customer_service = findViewById(R.id.tv_customer_service);
        tv_click_login = findViewById(R.id.tv_click_login);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_agreeprivacy = findViewById(R.id.tv_agree_privacy);
    }

    @Override
    protected void initView() {
        // Uses the inherited rxPermissions, not mRxPermissions. It only checks an existing grant
        // and never asks for the permission; without the grant, one-tap login starts only from
        // tv_click_login.
        boolean isGranted = rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        if (isGranted) {
            loginAuth(this);
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    protected void initData() {
        // getRxPermissions hands out this instance.
        mRxPermissions = new RxPermissions(this);
        getViewWeb();
        // Defaults to false when the extra is absent, which gives the normal go-home behaviour.
        isClose = getIntent().getBooleanExtra("isClose", false);
    }

    /**
     * Routes every clickable view to onClick; a view missing from this list ignores taps.
     */
    @Override
    protected void setListener() {
        tv_login_bt.setOnClickListener(LoginActivity.this);
        tv_register_bt.setOnClickListener(LoginActivity.this);
        tv_bottom_register.setOnClickListener(LoginActivity.this);
        tv_back_login.setOnClickListener(LoginActivity.this);
        tv_register.setOnClickListener(LoginActivity.this);
        tv_login.setOnClickListener(LoginActivity.this);
        tvback.setOnClickListener(LoginActivity.this);
        TVweixin.setOnClickListener(LoginActivity.this);
        tv_QQ.setOnClickListener(LoginActivity.this);
        tv_tourist.setOnClickListener(LoginActivity.this);
        iv_close_eye.setOnClickListener(LoginActivity.this);
        iv_clo_eye.setOnClickListener(LoginActivity.this);
        iv_clo_eye_two.setOnClickListener(LoginActivity.this);
        tv_agreement.setOnClickListener(LoginActivity.this);
        tv_agreeprivacy.setOnClickListener(LoginActivity.this);
        tv_regi_code.setOnClickListener(LoginActivity.this);
        tv_customer_service.setOnClickListener(LoginActivity.this);
        tv_click_login.setOnClickListener(LoginActivity.this);
    }

    /**
     * Shows the inherited loading dialog if it exists. hideLoading, showMessage, postRegister and
     * getPerOtherRx are the places that cancel it again.
     */
    @Override
    public void showLoading() {
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }

    /**
     * Besides showing the toast, this cancels the loading dialog, so any check that fails and
     * reports through here also undoes an earlier showLoading.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.makeText(message);
        if (mVvLoadingDialog.isShowing()) {
            mVvLoadingDialog.cancel();
        }
    }

    /**
     * Starts the intent through UiUtils instead of this activity's own startActivity.
     */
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
     * Back does more than close this screen: AppManager is asked to close all activities.
     */
    @Override
    public void onBackPressed() {
        this.appManager.killAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // These four cases come in two pairs with identical styling. tv_login_bt and
            // tv_back_login select login mode: the login tab gets the highlight image, and the
            // login form and third-party row are shown. tv_register_bt and tv_bottom_register do
            // the opposite.
            case R.id.tv_login_bt:
                tv_login_bt.setBackgroundResource(R.mipmap.login_sure);
                tv_login_bt.setTextColor(getResources().getColor(R.color.color_account_text));
                tv_register_bt.setTextColor(getResources().getColor(R.color.white));
                tv_register_bt.setBackgroundColor(getResources().getColor(R.color.transparent));
                rl_login_content.setVisibility(View.VISIBLE);
                ll_three_login.setVisibility(View.VISIBLE);
                rl_register_content.setVisibility(View.GONE);
                break;
            case R.id.tv_register_bt:
                tv_login_bt.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_login_bt.setTextColor(getResources().getColor(R.color.white));
                tv_register_bt.setTextColor(getResources().getColor(R.color.color_account_text));
                tv_register_bt.setBackgroundResource(R.mipmap.login_sure);
                rl_login_content.setVisibility(View.GONE);
                ll_three_login.setVisibility(View.GONE);
                rl_register_content.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_bottom_register:
                tv_login_bt.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_login_bt.setTextColor(getResources().getColor(R.color.white));
                tv_register_bt.setTextColor(getResources().getColor(R.color.color_account_text));
                tv_register_bt.setBackgroundResource(R.mipmap.login_sure);
                rl_login_content.setVisibility(View.GONE);
                ll_three_login.setVisibility(View.GONE);
                rl_register_content.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_back_login:
                tv_login_bt.setBackgroundResource(R.mipmap.login_sure);
                tv_login_bt.setTextColor(getResources().getColor(R.color.color_account_text));
                tv_register_bt.setTextColor(getResources().getColor(R.color.white));
                tv_register_bt.setBackgroundColor(getResources().getColor(R.color.transparent));
                rl_login_content.setVisibility(View.VISIBLE);
                ll_three_login.setVisibility(View.VISIBLE);
                rl_register_content.setVisibility(View.GONE);
                break;
            // Opens the password-recovery screen and leaves this one in place underneath it.
            case R.id.tvback: //找回密码
                Intent i = new Intent(LoginActivity.this, BackPasswordActivity.class);
                startActivity(i);
                break;
            // Shows the text using TYPE_TEXT_VARIATION_VISIBLE_PASSWORD and hides it again using
            // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, swapping the eye image each time.
            // The two cases that follow do the same for the two registration password fields.
            case R.id.iv_close_eye:
                if (is_pwd_close) {
                    iv_close_eye.setImageResource(R.mipmap.icon_open_eyes);
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    is_pwd_close = false;
                } else {
                    iv_close_eye.setImageResource(R.mipmap.icon_close_eyes);
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    is_pwd_close = true;
                }
                break;
            case R.id.iv_clo_eye:
                if (is_close_agen) {
                    iv_clo_eye.setImageResource(R.mipmap.icon_open_eyes);
                    et_passwordOne.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    is_close_agen = false;
                } else {
                    iv_clo_eye.setImageResource(R.mipmap.icon_close_eyes);
                    et_passwordOne.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    is_close_agen = true;
                }
                break;
            case R.id.iv_clo_eye_two:
                if (is_close) {
                    iv_clo_eye_two.setImageResource(R.mipmap.icon_open_eyes);
                    et_passwordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    is_close = false;
                } else {
                    iv_clo_eye_two.setImageResource(R.mipmap.icon_close_eyes);
                    et_passwordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    is_close = true;
                }
                break;
            // The agreement link and the privacy link both open the same agreement dialog.
            case R.id.tv_agreement:
                setAgreementShow();
                break;
            // Requests a registration SMS code, but only for a number that passes three checks on
            // the raw text.
            case R.id.tv_regi_code:
                String regiPhone = et_regi_phone.getText().toString();
                if (TextUtils.isEmpty(regiPhone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                // With spaces removed the number has to pass isMobileNO, and its trimmed length
                // has to be exactly 11. For example, "138 0000 0000" becomes 11 digits for the
                // first check but trims to 13 characters, so it is rejected.
                if (!PhoneUtils.isMobileNO(regiPhone.replace(" ", "")) || !(regiPhone.trim().length() == 11)) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                showLoading();
                // The presenter answers through getPhone, which starts the countdown; the body is
                // the sorted map {telephone, type=1}.
                mPresenter.getPhoneNumber(postPhoneParams(regiPhone));
                break;
            case R.id.tv_agree_privacy:
                setAgreementShow();
                break;
            // Only the emulator check runs here. The password checks and the actual registration
            // request happen later, in postRegister.
            case R.id.tv_register:
                if (SimulatorUtils.isSimulator(this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                showLoading();
                mPresenter.getSearch();
                break;
            // One-tap login needs carrier verification to be available; otherwise the user is
            // asked to check mobile data. The presenter's answer arrives in getQuickLogin, which
            // runs loginAuth.
            case R.id.tv_click_login:
                if (!JVerificationInterface.checkVerifyEnable(this)) {
                    UiUtils.makeText("请检查移动流量是否连接");
                    return;
                }
                mPresenter.getQuickLoginPx();
                break;
            // Opens WebviewActivity with a fixed support page under the "laodUrl" key and the
            // title 客服.
            case R.id.tv_customer_service:
                Intent intentCus = new Intent(this, WebviewActivity.class);
                intentCus.putExtra("laodUrl", "https://kefu.example/kchat/1000000");
                intentCus.putExtra("title", "客服");
                startActivity(intentCus);
                break;
            // WeChat login clears any stored authorization, turns single sign-on on, then asks for
            // both authorization and user data. onComplete keeps the platform in mPlatform and
            // passes it to the presenter with type 2; the result comes back in getPerOtherRx.
            case R.id.TVweixin:  //微信三方登录
                if (SimulatorUtils.isSimulator(this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                //移除授权状态和本地缓存，下次授权会重新授权
                wechat.removeAccount(true);
                wechat.SSOSetting(true);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Has to be stored before the server's answer, because a -8 response in
                        // getLogin reads it.
                        mPlatform = platform;
                        mPresenter.getLoginOtherPerRx(platform, 2);
                        UiUtils.makeText("微信授权成功！");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        UiUtils.makeText("微信授权失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        System.out.println("微信登录返回");
                    }
                });
                wechat.isClientValid();
                // If an authorization is still valid at this point, the flow stops with a toast
                // and sends no login request.
                if (wechat.isAuthValid()) {
                    UiUtils.makeText("已经授权过了");
                    return;
                }
                //显示用户信息
                wechat.authorize();//要功能，不要数据
                wechat.showUser(null);//要数据不要功能，主要体现不同登录方法
                break;
            // QQ follows the WeChat path with type 3, except that single sign-on is off, ShareSDK
            // is given this activity and only showUser is called. Its error and cancel callbacks
            // show nothing.
            case R.id.tv_QQ:
                if (SimulatorUtils.isSimulator(this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //移除授权状态和本地缓存，下次授权会重新授权
                qq.removeAccount(true);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mPlatform = platform;
                        // Same hand-off as WeChat, but with type 3, so getPerOtherRx builds the QQ
                        // body.
                        mPresenter.getLoginOtherPerRx(platform, 3);

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qq.isClientValid();
                if (qq.isAuthValid()) {
                    UiUtils.makeText("已经授权过了");
                    return;
                }
                //显示用户信息
                ShareSDK.setActivity(this);
                qq.showUser(null);//要数据不要功能，主要体现不同登录方法
                break;
            // Guest login calls the presenter with type 5 and then sets logintype to "5". getLogin
            // uses that value to store the returned user id as the guest id, and getBackVer uses
            // it to take the phone number from the response.
            case R.id.tv_tourist://游客登录
                if (SimulatorUtils.isSimulator(this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                showLoading();
                MyLog.e(TAG, "onClick: 游客登陆");
                // The presenter answers through getPerOtherRx(int), which builds the guest body.
                mPresenter.getLoginOtherPerRx(5);
                logintype = "5";
                break;
            // Password login applies the same phone checks as the code request, plus a password of
            // at least 6 characters.
            case R.id.tv_login://帐号登录
                if (SimulatorUtils.isSimulator(this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                logintype="1";
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));
                    return;
                }
                if (!PhoneUtils.isMobileNO(phone.replace(" ", "")) || !(phone.trim().length() == 11)) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                if (et_password.getText().toString().length() < 6) {
                    showMessage("请正确输入密码！");
                    return;
                }
                showLoading();
                // The fields are read again in getPerRx, so the request carries whatever they hold
                // at that later moment.
                mPresenter.getPerminsson();
                break;
            default:
                break;
        }
    }


    /**
     * 用户协议弹出框
     */
    private void setAgreementShow() {
        // The dialog shows whatever agreementHtml holds at that moment. Until getViewWeb succeeds
        // that is the empty string. Declining the agreement closes this screen.
        vvShowWebDialog.show();
        // The dialog is shown before the title and HTML are filled in; each call also installs a
        // new confirm listener.
        vvShowWebDialog.mTvTitle.setText("用户协议");
        // getNewContent runs a Jsoup pass first so that images fit the dialog's width.
        vvShowWebDialog.mTvContent.loadDataWithBaseURL(null, getNewContent(agreementHtml), "text/html", "utf-8", null);
        vvShowWebDialog.setConfirmListener(new VvShowWebDialog.SetConfirmListener() {
            @Override
            public void confirmListener() {//同意
                vvShowWebDialog.cancel();
            }

            @Override
            public void cancleListener() {//不同意
                // Declining closes both the dialog and this activity.
                vvShowWebDialog.cancel();
                finish();
            }
        });
    }

    //协议内容接口
    private void getViewWeb() {
        // The base query string already ends with "&". buildMap then appends the pairs of the map
        // from CommonUtils.addCommonParams without a leading "?", each followed by "&".
        String url2 = UrlConstant.BASE_URL + "banner/getAttentions?token=" + UrlConstant.BASE_TOKEN + "&type=1&";
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("token", UrlConstant.BASE_TOKEN);
        bodyParams.put("type", "1");
        Map<String, String> params2 = CommonUtils.addCommonParams(bodyParams);
        String URL = url2 + buildMap(params2, false);
        // The request runs asynchronously. A failed call or a non-success code leaves
        // agreementHtml as it was, so the dialog can open before any text has arrived.
        OKHttpUtils.getInstance().getDataAsyn(URL, new OKHttpUtils.MyNetCall() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The response body is read once here as a string and parsed into the generic
                // result type.
                BaseResultData baseResultData = GsonSingleton.getInstance().fromJson(response.body().string(), BaseResultData.class);
                if (UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode())) {
                    // Serialises the generic result back to JSON and parses it again as
                    // AttentionsBean to reach the typed content field.
                    AttentionsBean attentionsBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), AttentionsBean.class);

                    String meentstring = attentionsBean.getData().getContent();
                    // An empty content string keeps the earlier page instead of replacing it with
                    // an empty one.
                    if (!TextUtils.isEmpty(meentstring)) {
                        //将内容中的 \\uXXXX 转义还原为字符
                        String msgContentt = unicodeDecode(meentstring);
                        // Wraps the decoded text in a minimal page that declares UTF-8 in a meta
                        // tag.
                        agreementHtml = "<html>\n" +
                                "\t<head>\n" +
                                "\t\t<meta charset=\"UTF-8\">\n" +
                                "\t</head>\n" +
                                "\t\n" +
                                "\t<body>"
                                + "" + msgContentt + ""
                                + "</html>";
                    }
                }
            }

            @Override
            public void failed(Call call, IOException e) {
            }
        });
    }

    public static String unicodeDecode(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        // The matcher keeps scanning the original input while str is rewritten. replace swaps
        // every copy of that escape at once, so a later match of the same escape finds nothing
        // left to replace.
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    /**
     * Parses the HTML with Jsoup, sets width 100% and height auto on every img tag and returns the
     * re-serialised document. Any exception during parsing returns the input unchanged.
     */
    public static String getNewContent(String htmltext) {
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

    /**
     * 手机号验证码请求body参数
     */
    private Map<String, String> postPhoneParams(String phone) {
        // A TreeMap iterates its keys in sorted order, so telephone comes before type.
        Map<String, String> bodyParams = new TreeMap<>();
        bodyParams.put("telephone", phone);
        bodyParams.put("type", "1");
        return bodyParams;
    }

    /**
     * 密码请求body参数
     */
    private Map<String, String> postPhoneParams(String phone, String pwd) {
        // Password-login body in a HashMap, so its key order is unspecified. getPerRx passes the
        // phone and password untrimmed.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("telephone", phone);
        bodyParams.put("password", pwd);
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        return bodyParams;
    }

    /**
     * 三方登录 请求body参数
     */
    private Map<String, String> postThirdLoginParams(String openid_qq, String img_urlqq, String nicknameqq, String login_type) {
        // QQ login body: the platform's user id goes under openid_qq, while openid_guest and
        // uniq_id both come from getUtdid. getPerOtherRx passes "3" as login_type.
        Map<String, String> bodyParams = new TreeMap<>();
        bodyParams.put("openid_guest", equipmentUtils.getUtdid(this));
        bodyParams.put("openid_qq", openid_qq);
        bodyParams.put("img_url", img_urlqq);
        bodyParams.put("nickname", nicknameqq);
        bodyParams.put("login_type", login_type);
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        return bodyParams;
    }

    /**
     * 微信登录三方登录 请求body参数
     */
    private Map<String, String> postThirdWeiXinLoginParams(String openid_app, String img_url, String nickname, String login_type) {
        // Matches the QQ body except that the platform user id goes under openid_app;
        // getPerOtherRx passes "2".
        Map<String, String> bodyParams = new TreeMap<>();
        bodyParams.put("openid_guest", equipmentUtils.getUtdid(this));
        bodyParams.put("openid_app", openid_app);
        bodyParams.put("img_url", img_url);
        bodyParams.put("nickname", nickname);
        bodyParams.put("login_type", login_type);
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        return bodyParams;
    }

    /**
     * 游客登录 请求body参数
     */
    private Map<String, String> postTouristLoginParams(String login_type) {
        // Guest body: along with the common device fields it sends the identifier from
        // UserIdUtils, the Android id and the device phone number. login_type is "5" when the
        // guest button starts the flow.
        Map<String, String> bodyParams = new TreeMap<>();
        bodyParams.put("openid_guest", equipmentUtils.getUtdid(this));
        bodyParams.put("login_type", login_type);
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        // getLogin writes the returned user id through this same UserIdUtils builder after a guest
        // login succeeds.
        UserIdUtils uid = new UserIdUtils.Builder().init(this).get();
        bodyParams.put("uid", uid.getFp());
        bodyParams.put("android_id", EquipmentUtils.getAndroidId(this));
        bodyParams.put("android_tel", EquipmentUtils.getNativePhoneNumber(this));
        return bodyParams;
    }

    /**
     * 一键登录 请求body参数
     */
    private Map<String, String> postJiSdkParams(String loginToken) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        // The token is the content string that loginAuth receives together with code 6000.
        bodyParams.put("loginToken", loginToken);
        return bodyParams;
    }


    /**
     * 注册请求body参数
     */
    private Map<String, String> postRegisterParams(String telephone, String code, String password, String repassword) {
        // Registration body. postRegister trims the phone and both passwords but passes the SMS
        // code untrimmed.
        Map<String, String> bodyParams = new TreeMap<>();
        bodyParams.put("telephone", telephone);
        bodyParams.put("code", code);
        bodyParams.put("password", password);
        bodyParams.put("repassword", repassword);
        bodyParams.put("imei", equipmentUtils.getUniqueId(this));
        bodyParams.put("mac", equipmentUtils.getMac(this));
        bodyParams.put("model", equipmentUtils.getSystemModel());
        bodyParams.put("name", equipmentUtils.getSystemDEVICE());
        bodyParams.put("uniq_id", equipmentUtils.getUtdid(this));
        return bodyParams;
    }

    /********************************************************界面数据绑定逻辑********************************************************/

    @Override
    public void getRegister(RegisterBean registerBean) {
        // The server message is always shown. Only a success code stores the token and user
        // details, opens HomeActivityActivity and finishes; unlike getLogin, isClose is ignored
        // here.
        UiUtils.makeText(registerBean.getMsg());
        if (UrlConstant.CODE_SUCCESS.equals(registerBean.getCode())) {
            // BASE_TOKEN is static, so every later request in the app reads the new token at once.
            UrlConstant.BASE_TOKEN = registerBean.getData().getToken();
            SPUtils.put(this, "DSregister", "DStoken", registerBean.getData().getToken());
            SPUtils.put(this, "DSregister", "DSuserid", registerBean.getData().getInfo().getId());
            SPUtils.put(this, "DSregister", "DSphone", registerBean.getData().getInfo().getTelephone());
            SPUtils.put(this, "DSregister", "DSnickname", registerBean.getData().getInfo().getNickname());
            SPUtils.put(this, "DSregister", "DSmigurl", registerBean.getData().getInfo().getImg_url());
            Intent intent = new Intent(this, HomeActivityActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void postRegister() {
        // Both passwords must have at least 6 characters after trim and must match; for example
        // "abc12" fails the length check.
        String passwordOne = et_passwordOne.getText().toString().trim();
        String passwordTwo = et_passwordTwo.getText().toString().trim();
        if (passwordOne.length() < 6 || passwordTwo.length() < 6) {
            UiUtils.makeText("密码不能少于6位");
            // Cancels the loading dialog that the register click showed, because no request
            // follows.
            hideLoading();
            return;
        }
        if (!passwordOne.equals(passwordTwo)) {
            UiUtils.makeText("密码不一致");
            hideLoading();
            return;
        } else {
            // The same fields are read and trimmed again to build the body; the phone number is
            // not checked a second time here.
            mPresenter.getRegisterNumber(postRegisterParams(et_regi_phone.getText().toString().trim(), et_regi_code.getText().toString(),
                    et_passwordOne.getText().toString().trim(), et_passwordTwo.getText().toString().trim()));
        }
    }

    @Override
    public void getQuickLogin() {
        // Runs when the presenter answers the tv_click_login request and opens the one-tap page.
        loginAuth(this);
    }

    /**
     * Method of the login attempt in progress: "0" before any attempt, "1" for password, "2" for
     * WeChat, "3" for QQ, "5" for guest. getLogin, getBackVer and the phone-binding intent read
     * it.
     */
    String logintype = "0";

    @Override
    public void getLogin(BaseResultData baseResultData) {
        // Success path: shows the message, parses the result again as RegisterBean and makes its
        // token current.
        if (UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode())) {
            UiUtils.makeText(baseResultData.getMsg());
            RegisterBean registerBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), RegisterBean.class);
            UrlConstant.BASE_TOKEN = registerBean.getData().getToken();
            // If the user info is missing or a write fails, the exception is caught here and the
            // login still goes on to navigation and finish.
            try {
                SPUtils.put(this, "DSregister", "DStoken", registerBean.getData().getToken());
                SPUtils.put(this, "DSregister", "DSuserid", registerBean.getData().getInfo().getId());
                SPUtils.put(this, "DSregister", "DSphone", registerBean.getData().getInfo().getTelephone());
                SPUtils.put(this, "DSregister", "DSnickname", registerBean.getData().getInfo().getNickname());
                SPUtils.put(this, "DSregister", "DSmigurl", registerBean.getData().getInfo().getImg_url());
                // Only a guest login stores the returned user id through UserIdUtils.
                if ("5".equals(logintype)) {//游客登录 设置游客id
                    new UserIdUtils.Builder().init(this).put(String.valueOf(registerBean.getData().getInfo().getId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When isClose is set, the screen only finishes and control returns to the previous
            // activity.
            if (!isClose)
                startActivity(new Intent(this, HomeActivityActivity.class));
            // The one-tap page was set not to close on its own, so when a login started from it
            // succeeds, this is where the page is closed and the flag is cleared.
            if (isJiUmSdkLogin) {
                JiumsdkUtil.dismissLoginAuthActivity(true);
                isJiUmSdkLogin = false;
            }
            finish();
        } else if ("-8".equals(baseResultData.getCode())) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            intent.putExtra("userID", mPlatform.getDb().getUserId());
            intent.putExtra("imgurl", mPlatform.getDb().getUserIcon());
            intent.putExtra("nickname", mPlatform.getDb().getUserName());
            intent.putExtra("logintype", logintype);
            startActivityForResult(intent, 109);
        } else {
            UiUtils.makeText(baseResultData.getMsg());
        }
    }

    /**
     * Sends the password login with the phone and password taken from the fields at this moment,
     * both untrimmed.
     */
    @Override
    public void getPerRx() {
        mPresenter.getLogin(postPhoneParams(et_phone.getText().toString(),
                et_password.getText().toString()));
    }

    @Override
    public void getPerOtherRx(Platform platform, int type) {
        // Cancels the loading dialog, records the login type and builds the matching third-party
        // body from the platform's stored user id, icon and name. Any type other than 2 or 3 sends
        // nothing.
        hideLoading();
        if (type == 2) {
            logintype = "2";
            mPresenter.getLoginOtherwx(postThirdWeiXinLoginParams(platform.getDb().getUserId(), platform.getDb().getUserIcon(), platform.getDb().getUserName(), "2"));
        } else if (type == 3) {
            logintype = "3";
            mPresenter.getLoginOtherqq(postThirdLoginParams(platform.getDb().getUserId(), platform.getDb().getUserIcon(), platform.getDb().getUserName(), "3"));
        }
    }

    @Override
    public void getPerOtherRx(int type) {
        // The int type becomes the login_type string, so 5 is sent as "5".
        mPresenter.getLoginOthergu(postTouristLoginParams(type + ""));
    }

    /**
     * Starts the countdown and shows the server's message whatever the result code is.
     */
    @Override
    public void getPhone(BaseResultData baseResultData) {
        showregitCountDown();
        UiUtils.makeText(baseResultData.getMsg());
    }

    /**
     * 跳转二次验证码
     *
     * @param baseResultData
     */
    @Override
    public void getBackVer(BaseResultData baseResultData) {
        // For third-party and guest logins, the phone number sent to LoginVerifiActivity comes
        // from the server's user info; for password login it comes from the phone field. Both
        // branches use request code 109.
        if ("2".equals(logintype) || "3".equals(logintype) || "5".equals(logintype)) {  //三方登录
            RegisterBean registerBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), RegisterBean.class);
            Intent intent = new Intent(this, LoginVerifiActivity.class);
            intent.putExtra("phone", registerBean.getData().getInfo().getTelephone());
            startActivityForResult(intent, 109);
        } else {
            Intent intent = new Intent(this, LoginVerifiActivity.class);
            intent.putExtra("phone", et_phone.getText().toString().trim());
            startActivityForResult(intent, 109);
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void showregitCountDown() {
        // While the countdown runs, the button shows 120 minus the reported value and stays
        // disabled; a value of 30, for example, shows "倒计时90". When it finishes, the button shows
        // the query-again text and is enabled again.
        this.mCountDownUtils.showCountDown(120, (value, finished) -> {
            if (!finished) {
                this.tv_regi_code.setText("倒计时" + String.valueOf(120 - value));
                this.regitCodeEnable(false);
            } else {
                this.tv_regi_code.setText(R.string.query_again);
                this.regitCodeEnable(true);
            }
        });
    }

    /**
     * Keeps enabled, clickable and alpha in step; while disabled the button is drawn at half
     * opacity.
     */
    private void regitCodeEnable(boolean enable) {
        this.tv_regi_code.setEnabled(enable);
        this.tv_regi_code.setClickable(enable);
        this.tv_regi_code.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the countdown helper to stop, passing a callback that does nothing, so it no longer
        // updates tv_regi_code.
        if (this.mCountDownUtils != null)
            this.mCountDownUtils.hideCountDown((value, finished) -> {

            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 109 is shared by LoginVerifiActivity and BindingPhoneActivity, and
        // RESULT_OK from either counts as a finished login. Any other result leaves this screen
        // open.
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            if (!isClose)
                startActivity(new Intent(this, HomeActivityActivity.class));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Joins the entries as "key=value&" in the map's iteration order. Non-empty values are
     * URL-encoded as UTF-8, and empty ones become just "key=&". For a TreeMap {token="a b",
     * type="1"} it returns "token=a+b&type=1&"; with isEncode true the only change is a leading
     * "?".
     */
    public String buildMap(Map<String, String> map, boolean isEncode) {
        StringBuffer sb = new StringBuffer();
        if (map.size() > 0) {
            for (String key : map.keySet()) {
                sb.append(key + "=");
                if (StringUtils.isEmpty(map.get(key))) {
                    sb.append("&");
                } else {
                    String string = map.get(key);
                    try {
                        // If UTF-8 encoding throws, the raw value is appended instead.
                        string = URLEncoder.encode(string, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(string + "&");
                }
            }
        }
        // An empty map gives "" or "?", depending on isEncode.
        return isEncode ? "?" + sb.toString() : sb.toString();
    }

    /**
     * 调用一键登录
     *
     * @param context
     */
    public void loginAuth(Context context) {
        // Returns without doing anything if carrier verification is unavailable. Otherwise it
        // shows the loading dialog, applies the custom page and asks JVerification for a login
        // token, with a 3000 ms timeout and the page set not to close by itself.
        if (!JVerificationInterface.checkVerifyEnable(context)) {
            return;
        }
        showLoadingDialog();
        // The custom configuration is applied before JVerificationInterface.loginAuth runs, so the
        // page opens with it.
        this.setUIConfig(context);
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(false);//设置登录完成后是否自动关闭SDK授权页 true为会自动关闭，false 为不自动关闭
        settings.setTimeout(3000);//设置超时时间，单位毫秒
        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                //授权页事件回调，不做处理
            }
        });
        JVerificationInterface.loginAuth(context, settings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                // The loading dialog closes on any result, including failures and timeouts.
                dismissLoadingDialog();
                // Only code 6000 goes on to the server: content is sent as loginToken, and the
                // flag tells getLogin to close the page after success. Any other code is only
                // logged.
                if (code == 6000) {
                    isJiUmSdkLogin = true;
                    mPresenter.getOtherJiSdk(postJiSdkParams(content));
                    MyLog.d(TAG, "code=" + code + " ,operator=" + operator);
                } else {
                    MyLog.d(TAG, "code=" + code + ", message=" + content);
                }
            }
        });
    }

    /**
     * 设置授权页的自定义界面
     */
    private void setUIConfig(Context context) {

        // Applies the portrait configuration globally through setCustomUIWithConfig.
        JVerifyUIConfig config = this.getPortraitConfig(context);

        JVerificationInterface.setCustomUIWithConfig(config);
    }

    /**
     * Builds the portrait authorization page. Two title texts sit near the top and a
     * switch-to-password text sits below the login button. WeChat, QQ and guest icons run along
     * the bottom, next to the SDK's own number field, login button, privacy line and loading
     * animation. Custom-view sizes and margins go through dp2Pix, while the SDK offsets and sizes
     * are passed as plain numbers.
     */
    private JVerifyUIConfig getPortraitConfig(Context context) {
        //手机号登录界面
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();

        //自定义 - - - - - - - - - - - - - -
        //竖屏 视图1
        TextView v1 = new TextView(context);
        v1.setText("登录");//正常
        // 自定义字体颜色
        v1.setTextColor(context.getResources().getColor(R.color.color_FF6F3B));
        // 自定义字体大小
        v1.setTextSize(22);
        // 字体加粗
        v1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The two titles stack at 170 and 200 dp from the top, both 40 dp from the left, as set
        // below.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //竖屏 视图2
        TextView v2 = new TextView(context);
        v2.setText("发 现 更 多 精 彩");//正常
        // 自定义字体颜色
        v2.setTextColor(context.getResources().getColor(R.color.color_FF6F3B));
        // 自定义字体大小
        v2.setTextSize(16);
        // 字体加粗
        v2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams layoutParamsv2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        //竖屏 视图3
        ImageView v3_wx = new ImageView(context);
        v3_wx.setImageResource(R.mipmap.icon_weixin);
        // Each bottom icon is 40 dp square and sits 100 dp above the bottom. WeChat is pinned left
        // with a 70 dp margin, QQ is centred, and the guest icon is pinned right with a 70 dp
        // margin.
        RelativeLayout.LayoutParams layoutParamsv3 = new RelativeLayout.LayoutParams(dp2Pix(context, 40), dp2Pix(context, 40));
        layoutParamsv3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParamsv3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        //竖屏 视图4
        ImageView v4_qq = new ImageView(context);
        v4_qq.setImageResource(R.mipmap.icon_qq);
        RelativeLayout.LayoutParams layoutParamsv4 = new RelativeLayout.LayoutParams(dp2Pix(context, 40), dp2Pix(context, 40));
        layoutParamsv4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsv4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        //竖屏 视图5
        ImageView v5_youk = new ImageView(context);
        v5_youk.setImageResource(R.mipmap.icon_youke);
        RelativeLayout.LayoutParams layoutParamsv5 = new RelativeLayout.LayoutParams(dp2Pix(context, 40), dp2Pix(context, 40));
        layoutParamsv5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamsv5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        //竖屏 视图6
        TextView v6_pwd = new TextView(context);
        v6_pwd.setText("切换账号密码登录");//正常
        // 自定义字体颜色
        v6_pwd.setTextColor(context.getResources().getColor(R.color.white));
        // 自定义字体大小
        v6_pwd.setTextSize(13);
        v6_pwd.setGravity(Gravity.CENTER);//文本居中
        v6_pwd.setBackground(context.getResources().getDrawable(R.drawable.login_one_bg_shape));
        // The switch text measures 210 by 40 dp, the same numbers passed to setLogBtnWidth and
        // setLogBtnHeight, and sits 345 dp down.
        RelativeLayout.LayoutParams layoutParamsv6 = new RelativeLayout.LayoutParams(dp2Pix(context, 210), dp2Pix(context, 40));
        layoutParamsv6.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // This centred dot image and the loaded animation are handed together to setLoadingView.
        ImageView imgView = new ImageView(context);
        imgView.setImageResource(R.drawable.umcsdk_load_dot_white);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgView.setLayoutParams(lp2);
        //自定义加载动画,加载loading的页面动画示例
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.umcsdk_anim_loading);

        //  margin属性
        layoutParams1.setMargins(dp2Pix(context, 40), dp2Pix(context, 170), 0, 0);
        v1.setLayoutParams(layoutParams1);//添加 竖屏设置
        layoutParamsv2.setMargins(dp2Pix(context, 40), dp2Pix(context, 200), 0, 0);
        v2.setLayoutParams(layoutParamsv2);

        layoutParamsv6.setMargins(0, dp2Pix(context, 345), 0, 0);
        v6_pwd.setLayoutParams(layoutParamsv6);

        //底部三个按钮
        layoutParamsv3.setMargins(dp2Pix(context, 70), 0, 0, dp2Pix(context, 100));
        v3_wx.setLayoutParams(layoutParamsv3);
        layoutParamsv4.setMargins(0, 0, 0, dp2Pix(context, 100));
        v4_qq.setLayoutParams(layoutParamsv4);
        layoutParamsv5.setMargins(0, 0, dp2Pix(context, 70), dp2Pix(context, 100));
        v5_youk.setLayoutParams(layoutParamsv5);

        // Offsets of 235, 265 and 290 stack the number field, slogan and login button in that
        // order. setPrivacyState(true) starts with the terms box ticked, and setLogoHidden(true)
        // hides the logo that is still given an offset and image.
        configBuilder.setAuthBGImgPath("login_bg")// 授权页面背景,图片放在mipmap里面 竖屏
                .setStatusBarColorWithNav(true)  //状态栏与导航栏同色
                .setNavColor(context.getResources().getColor(R.color.transparent))  //设置标题栏颜色
                .setNavTransparent(true)// 设置导航栏 是否透明
                .setNavText("")// 设置导航栏标题的文字内容
                .setNavReturnImgPath("umcsdk_return_bg")//导航栏返回按键图标
                .setLogoHidden(true)  //隐藏logo
                .setNumberColor(context.getResources().getColor(R.color.color_747474))  //设置手机号码 字体 颜色
                .setLogBtnText("本机号码一键登录") //登录按钮
                .setLogBtnWidth(210)
                .setLogBtnHeight(40)
                .setLogBtnTextSize(13)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("umcsdk_login_bg")//登录按钮背景图片
                .setAppPrivacyOne("《用户协议与隐私政策》", "https://api.example/web/article/getinfo/id/550.html")
                .setAppPrivacyColor(context.getResources().getColor(R.color.color_949494), context.getResources().getColor(R.color.color_949494)) //设置隐私条款字体颜色
                .setUncheckedImgPath("umcsdk_uncheck_image")//未选中图片
                .setCheckedImgPath("umcsdk_check_image")//选中框
                .setPrivacyState(true)  //默认勾选条款
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyUnderlineText(false) //隐私条款不加下划线
                .setSloganTextColor(context.getResources().getColor(R.color.color_747474)) //Slogan字体颜色
                .setSloganTextSize(8) //Slogan字体大小
                .setSloganOffsetY(265)//Slogan相对导航栏下边缘y偏移
                .setLogoOffsetY(50)
                .setLogoImgPath("logo_cm")
                .setNumFieldOffsetY(235)
                .setLogBtnOffsetY(290)
                .setNumberSize(20)
                .setPrivacyOffsetY(25)
                .setLoadingView(imgView, animation);
        // 添加自定义的view
        configBuilder.addCustomView(v1, false, new JVerifyUIClickCallback() {
            // The two title views ignore taps.
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        // 添加自定义的view
        configBuilder.addCustomView(v2, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        // Only this view is added with true as the second argument; the other five use false. Its
        // click callback is empty.
        configBuilder.addCustomView(v6_pwd, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        // 添加自定义的view
        configBuilder.addCustomView(v3_wx, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // The three icon callbacks repeat the WeChat, QQ and guest flows from onClick, and
                // on success they also set isJiUmSdkLogin so that getLogin closes this page.
                if (SimulatorUtils.isSimulator(LoginActivity.this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                //移除授权状态和本地缓存，下次授权会重新授权
                wechat.removeAccount(true);
                wechat.SSOSetting(true);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mPlatform = platform;
                        mPresenter.getLoginOtherPerRx(platform, 2);
                        UiUtils.makeText("微信授权成功！");
                        // The flag is set only after authorization completes, so a failed or
                        // cancelled authorization leaves the page open and the flag unchanged.
                        isJiUmSdkLogin = true;
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        UiUtils.makeText("微信授权失败！");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        System.out.println("微信登录返回");
                    }
                });
                wechat.isClientValid();
                if (wechat.isAuthValid()) {
                    UiUtils.makeText("已经授权过了");
                    return;
                }
                //显示用户信息
                wechat.authorize();//要功能，不要数据
                wechat.showUser(null);//要数据不要功能，主要体现不同登录方法
            }
        });
        // 添加自定义的view
        configBuilder.addCustomView(v4_qq, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                if (SimulatorUtils.isSimulator(LoginActivity.this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                //移除授权状态和本地缓存，下次授权会重新授权
                qq.removeAccount(true);
                qq.SSOSetting(false);
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        mPlatform = platform;
                        mPresenter.getLoginOtherPerRx(platform, 3);
                        isJiUmSdkLogin = true;
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qq.isClientValid();
                if (qq.isAuthValid()) {
                    UiUtils.makeText("已经授权过了");
                    return;
                }
                //显示用户信息
                ShareSDK.setActivity(LoginActivity.this);
                qq.showUser(null);//要数据不要功能，主要体现不同登录方法
            }
        });
        // 添加自定义的view
        configBuilder.addCustomView(v5_youk, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                if (SimulatorUtils.isSimulator(LoginActivity.this)) {
                    showMessage("暂不支持模拟器用户");
                    return;
                }
                MyLog.e(TAG, "onClick: 游客登陆");
                // Unlike the guest button on the main screen, this path shows no loading dialog.
                mPresenter.getLoginOtherPerRx(5);
                logintype = "5";
                isJiUmSdkLogin = true;
            }
        });
        return configBuilder.build();
    }

    /**
     * Closes any dialog already showing first, so repeated calls never stack loading dialogs.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        // A plain ColorDrawable replaces the default window background around the loading layout.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the search and back keys so they never reach the dialog. Every other key
                // goes on as usual.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    //其他按键不拦截
                    return false;
                }
            }
        });

        alertDialog.show();
        // Set after show(), so this layout replaces the content the dialog installed when it was
        // first shown.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(true);
        // These last two calls decide the final state: the dialog can be cancelled and a touch
        // outside closes it, in place of the setCancelable(false) above. The key listener still
        // swallows the two keys.
        alertDialog.setCancelable(true);

    }

    /**
     * Does nothing if no dialog was ever created or if it is already closed.
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before truncating.
     * For example, 345 dp at density 1.5 gives 517.5 + 0.5 = 518. If the density can't be read,
     * the dp value is returned truncated.
     */
    private static int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }

        return (int) (dp * density + 0.5f);
    }

    /**
     * Loading dialog used only by the one-tap flow, kept apart from the inherited mVvLoadingDialog
     * that showLoading uses.
     */
    private AlertDialog alertDialog;
    /**
     * Set when a login starts from the one-tap page, either through a 6000 token or through its
     * WeChat, QQ or guest icons. getLogin clears it after closing that page.
     */
    private boolean isJiUmSdkLogin = false;
}
