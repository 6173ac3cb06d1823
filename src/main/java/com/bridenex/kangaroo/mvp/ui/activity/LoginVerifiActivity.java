/*
 * Runs the second step of a phone login, for the number passed in the "phone" intent extra.
 * Tapping tv_code checks the number, focuses the code field and opens the keyboard, asks the
 * presenter to send a code, and starts a 120-step countdown that locks the button. Tapping
 * tv_input checks the number and a 6-character code, then sends them with device identifiers. The
 * presenter answers through getPhone and getLogin. A successful getLogin stores the token globally
 * and in "DSregister" preferences, returns RESULT_OK and finishes. The injected fields and phone
 * must be set by setupActivityComponent and initData before any click is handled.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.bean.RegisterBean;
import com.bridenex.kangaroo.global.CountDownUtils;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mvp.ui.component.DaggerLoginVerifiComponent;
import com.bridenex.kangaroo.mvp.ui.contract.LoginVerifiContract;
import com.bridenex.kangaroo.mvp.ui.module.LoginVerifiModule;
import com.bridenex.kangaroo.mvp.ui.presenter.LoginVerifiPresenter;
import com.bridenex.kangaroo.utils.EquipmentUtils;
import com.bridenex.kangaroo.utils.PhoneUtils;
import com.bridenex.kangaroo.utils.SPUtils;

import common.AppComponent;
import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class LoginVerifiActivity extends WEActivity<LoginVerifiPresenter> implements LoginVerifiContract.View, View.OnClickListener {
    private TextView tv_code, tv_input, tv_phone;
    private EditText et_code;
    /**
     * Set once in initData and used unchanged by both click branches and by the request maps.
     */
    String phone;

    /**
     * Drives the tv_code countdown label; it is stopped in onDestroy.
     */
    @Inject
    CountDownUtils mCountDownUtils;

    /**
     * Supplies the device identifiers sent with the verification request.
     */
    @Inject
    EquipmentUtils equipmentUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_login_verfi;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module bound to this view and fills the @Inject fields; they
        // stay null until this runs.
        DaggerLoginVerifiComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .loginVerifiModule(new LoginVerifiModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void setView() {
        super.setView();
        tv_phone = findViewById(R.id.tv_phone);
        et_code = findViewById(R.id.et_code);
        tv_code = findViewById(R.id.tv_code);
        tv_input = findViewById(R.id.tv_input);

    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
    }

    @Override
    protected void setListener() {
        tv_code.setOnClickListener(this);
        tv_input.setOnClickListener(this);
    }


    @Override
    protected String initTitle() {
        return "登陆验证";
    }


    @Override
    public void showLoading() {
        if (mVvLoadingDialog != null) {
            mVvLoadingDialog.show();
            // Also passes the shown dialog to the GrowingIO agent.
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

    @Override
    public void getLogin(BaseResultData baseResultData) {
        // The server message is toasted on every response, including failures; only CODE_SUCCESS
        // goes on to store the login.
        UiUtils.makeText(baseResultData.getMsg());
        if (UrlConstant.CODE_SUCCESS.equals(baseResultData.getCode())) {
            // Turns the generic result back into JSON and parses it as RegisterBean to get typed
            // access to the token and user info.
            RegisterBean registerBean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(baseResultData), RegisterBean.class);
            // Set before the preference writes so that later requests built from
            // UrlConstant.BASE_TOKEN, such as the message list, use the new token.
            UrlConstant.BASE_TOKEN = registerBean.getData().getToken();
            // Any exception while reading or storing these fields is only printed, and the screen
            // still returns RESULT_OK and finishes.
            try {
                SPUtils.put(this, "DSregister", "DStoken", registerBean.getData().getToken());
                SPUtils.put(this, "DSregister", "DSuserid", Integer.valueOf(registerBean.getData().getInfo().getId()));
                SPUtils.put(this, "DSregister", "DSphone", registerBean.getData().getInfo().getTelephone());
                SPUtils.put(this, "DSregister", "DSnickname", registerBean.getData().getInfo().getNickname());
                SPUtils.put(this, "DSregister", "DSmigurl", registerBean.getData().getInfo().getImg_url());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Tells the calling screen that login completed.
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void getPhone(BaseResultData baseResultData) {
        // Only toasts the result; the countdown was already started when the request was sent.
        UiUtils.makeText(baseResultData.getMsg());
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_code://获取验证码
                // Spaces are stripped first, so a value of only spaces counts as empty.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    showMessage(getString(R.string.prompt_null_phone));//不能为空
                    return;
                }
                // The pattern check uses the space-free number, but the length check only trims
                // the ends; "138 0013 8000" has a trimmed length of 13 and is rejected.
                if (!PhoneUtils.isMobileNO(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    showMessage(getString(R.string.prompt_legal_phone));
                    return;
                }
                // Makes the code field focusable and focused so the soft keyboard opened next
                // targets it.
                et_code.setFocusable(true);
                et_code.setFocusableInTouchMode(true);
                et_code.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_code, 0);

                // Sends the phone as given (spaces kept) with type "2".
                mPresenter.getPhoneNumber(postPhoneParams(phone));
                // The countdown starts right after the request, without waiting for the reply.
                showCountDown();
                break;
            case R.id.tv_input:
                // Same checks as the tv_code branch, but toasting directly instead of going
                // through showMessage.
                if (TextUtils.isEmpty(phone.replace(" ", ""))) {
                    UiUtils.makeText(getString(R.string.prompt_null_phone));//不能为空
                    return;
                }
                if (!PhoneUtils.isMobileNO(phone.replace(" ", "")) || phone.trim().length() != 11) {
                    UiUtils.makeText(getString(R.string.prompt_legal_phone));
                    return;
                }

                // Only the length is checked; any 6 characters are accepted.
                if (et_code.getText().toString().length() != 6) {
                    UiUtils.makeText("请正确填写验证码！");
                    return;
                }
                showLoading();
                mPresenter.getVerificationLogin(postVerifyCodeParams(phone, et_code.getText().toString()));
                break;
        }

    }


    private Map<String, String> postPhoneParams(String phone) {
        Map<String, String> p = new TreeMap<>();
        p.put("telephone", phone);
        p.put("type", "2");
        return p;
    }

    //登录验证
    private Map<String, String> postVerifyCodeParams(String phone, String code) {
        // Verification request: phone, code and device details from EquipmentUtils, kept in key
        // order by the TreeMap.
        Map<String, String> p = new TreeMap<>();
        p.put("telephone", phone);
        p.put("code", code);
        p.put("imei", equipmentUtils.getUniqueId(this));
        p.put("mac", equipmentUtils.getMac(this));
        p.put("model", EquipmentUtils.getSystemModel());
        p.put("name", EquipmentUtils.getSystemDEVICE());
        p.put("uniq_id", equipmentUtils.getUtdid(this));
        return p;
    }

    @SuppressLint("StringFormatInvalid")
    private void showCountDown() {
        // Each tick shows 120 minus the value passed in, so 30 gives "倒计时90".
        mCountDownUtils.showCountDown(120, (integer, isFinish) -> {
            if (!isFinish) {
                tv_code.setText("倒计时" + String.valueOf(120 - integer));
                // Called on every tick to keep the button locked while counting.
                configCodeEnable(false);
            } else {
                // When finished, restores the retry label and unlocks the button.
                tv_code.setText(R.string.query_again);
                configCodeEnable(true);
            }
        });
    }

    /**
     * Turns tv_code on or off for clicks and dims it to half opacity while off.
     */
    private void configCodeEnable(boolean isEnable) {
        tv_code.setEnabled(isEnable);
        tv_code.setClickable(isEnable);
        tv_code.setAlpha(isEnable ? 1.0f : 0.5f);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownUtils != null) {
            // Asks the counter to stop, passing an empty callback.
            mCountDownUtils.hideCountDown((integer, aBoolean) -> {
            });
        }
    }


}
