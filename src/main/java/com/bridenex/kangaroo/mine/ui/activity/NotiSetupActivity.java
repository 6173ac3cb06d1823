/*
 * Shows a settings screen of ten notification switches and keeps them in step with the server. On
 * load it asks the presenter for the current push settings. getPushSet copies the reply into the
 * shared setting map and sets each switch's flag and icon. Each click in onClick flips one flag
 * and icon, writes "0" or "1" into setting, and sends the whole map as JSON through the presenter.
 * Six of the switches also store their new state under the "DSpushset" preferences.
 */
package com.bridenex.kangaroo.mine.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.UiUtils;
import com.bridenex.kangaroo.R;
import com.bridenex.kangaroo.aes.GsonSingleton;
import com.bridenex.kangaroo.bean.BaseResultData;
import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.mine.bean.PushSetBean;
import com.bridenex.kangaroo.mine.ui.component.DaggerNotiSetupComponent;
import com.bridenex.kangaroo.mine.ui.contract.NotiSetupContract;
import com.bridenex.kangaroo.mine.ui.module.NotiSetupModule;
import com.bridenex.kangaroo.mine.ui.presenter.NotiSetupPresenter;
import com.bridenex.kangaroo.utils.SPUtils;

import common.AppComponent;
import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：通知设置
 */
public class NotiSetupActivity extends WEActivity<NotiSetupPresenter> implements NotiSetupContract.View, View.OnClickListener {

    /**
     * Switch icons; each is paired with the boolean flag of the same suffix below and shows
     * switch_open or switch_clo.
     */
    ImageView mIvCVoice;
    ImageView mIvCCusVoice;
    ImageView mIvCorder;
    ImageView mIvCRefund;
    ImageView mIvCorderCom;
    ImageView mIvCProp;
    ImageView mIvWXCorder;
    ImageView mIvWXCRefund;
    ImageView mIvWXCorderCom;
    ImageView mIvWXCProp;

    /**
     * Each flag mirrors what its icon shows and decides which way the next click flips it; all
     * start false until getPushSet sets them from the server reply.
     */
    private boolean isVoiceOpen;
    private boolean isCusVoiceOpen;
    private boolean isOrderOpen;
    private boolean isRefundOpen;
    private boolean isOrderComOpen;
    private boolean isPropOpen;
    private boolean isWXOrderOpen;
    private boolean isWXRefundOpen;
    private boolean isWXOrderComOpen;
    private boolean isWXPropOpen;
    /**
     * Maps server setting keys to "0" or "1" and is sent in full on every update. getPushSet fills
     * it, so a click before that reply arrives sends only the one key just put, e.g.
     * {"voice":"1"}. It also carries "shock", which no switch here changes, so that value is sent
     * back as loaded.
     */
    Map<String, String> setting = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_set_noti;
    }

    @Override
    protected void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component and injects this activity, which sets mPresenter; initData and
        // onClick call mPresenter, so injection has to come first.
        DaggerNotiSetupComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .notiSetupModule(new NotiSetupModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // Later steps depend on these lookups: setListener and getPushSet call methods on these
        // views and would throw on a null field.
        mIvCVoice = findViewById(R.id.iv_click_voice);
        mIvCCusVoice = findViewById(R.id.iv_click_custom_voice);
        mIvCorder = findViewById(R.id.iv_clock_order);
        mIvCRefund = findViewById(R.id.iv_clock_refund);
        mIvCorderCom = findViewById(R.id.iv_clock_order_com);
        mIvCProp = findViewById(R.id.iv_clock_prop);
        mIvWXCorder = findViewById(R.id.iv_wx_clock_order);
        mIvWXCRefund = findViewById(R.id.iv_wx_clock_refund);
        mIvWXCorderCom = findViewById(R.id.iv_wx_clock_order_com);
        mIvWXCProp = findViewById(R.id.iv_wx_clock_prop);
    }

    @Override
    protected void initData() {
        // Sends only the token; the reply comes back through getPushSet, which sets up both the
        // map and the switches.
        mPresenter.getPushSet(getPushSetParams());
    }

    @Override
    protected void setListener() {
        // All ten switches share this activity as their listener, and onClick tells them apart by
        // view ID.
        mIvCVoice.setOnClickListener(this);
        mIvCCusVoice.setOnClickListener(this);
        mIvCorder.setOnClickListener(this);
        mIvCorderCom.setOnClickListener(this);
        mIvCRefund.setOnClickListener(this);
        mIvCProp.setOnClickListener(this);
        mIvWXCorder.setOnClickListener(this);
        mIvWXCorderCom.setOnClickListener(this);
        mIvWXCRefund.setOnClickListener(this);
        mIvWXCProp.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // Shows the dialog only when one has been created.
        if (mVvLoadingDialog != null)
            mVvLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Cancels only a dialog that is currently showing.
        if (mVvLoadingDialog.isShowing())
            mVvLoadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before UiUtils starts it.
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Toggles the clicked switch and sends the whole setting map to the server;
     * app-side switches are also kept locally.
     */
    @Override
    public void onClick(View v) {
        // Every case follows the same steps: flip the flag, swap the icon, put the new value, then
        // send the map. For example, with isVoiceOpen true a click sets it false, shows
        // switch_clo, puts voice="0", and sends the JSON map holding voice "0" plus every other
        // loaded value.
        switch (v.getId()) {
            case R.id.iv_click_voice:
                if (isVoiceOpen) {
                    isVoiceOpen = false;
                    mIvCVoice.setImageResource(R.mipmap.switch_clo);
                    setting.put("voice", "0");
                    // The put comes before serialising, so the request carries the new value; the
                    // map is serialised again on each click, so the request is always built from
                    // the current map.
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    // Stored under file "DSpushset" with the same key as the field name, e.g.
                    // "isVoiceOpen".
                    SPUtils.put(this, "DSpushset", "isVoiceOpen", false);
                } else {
                    isVoiceOpen = true;
                    mIvCVoice.setImageResource(R.mipmap.switch_open);
                    setting.put("voice", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isVoiceOpen", true);
                }
                break;
            case R.id.iv_click_custom_voice:
                if (isCusVoiceOpen) {
                    isCusVoiceOpen = false;
                    mIvCCusVoice.setImageResource(R.mipmap.switch_clo);
                    setting.put("voice_announcements", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isCusVoiceOpen", false);
                } else {
                    isCusVoiceOpen = true;
                    mIvCCusVoice.setImageResource(R.mipmap.switch_open);
                    setting.put("voice_announcements", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isCusVoiceOpen", true);
                }
                break;
            case R.id.iv_clock_order:
                if (isOrderOpen) {
                    isOrderOpen = false;
                    mIvCorder.setImageResource(R.mipmap.switch_clo);
                    setting.put("new_order", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isOrderOpen", false);
                } else {
                    isOrderOpen = true;
                    mIvCorder.setImageResource(R.mipmap.switch_open);
                    setting.put("new_order", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isOrderOpen", true);
                }
                break;
            case R.id.iv_clock_order_com:
                if (isOrderComOpen) {
                    isOrderComOpen = false;
                    mIvCorderCom.setImageResource(R.mipmap.switch_clo);
                    setting.put("order_end", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isOrderComOpen", false);
                } else {
                    isOrderComOpen = true;
                    mIvCorderCom.setImageResource(R.mipmap.switch_open);
                    setting.put("order_end", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isOrderComOpen", true);
                }
                break;
            case R.id.iv_clock_refund:
                if (isRefundOpen) {
                    isRefundOpen = false;
                    mIvCRefund.setImageResource(R.mipmap.switch_clo);
                    setting.put("refund_order", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isRefundOpen", false);
                } else {
                    isRefundOpen = true;
                    mIvCRefund.setImageResource(R.mipmap.switch_open);
                    setting.put("refund_order", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isRefundOpen", true);
                }
                break;
            case R.id.iv_clock_prop:
                if (isPropOpen) {
                    isPropOpen = false;
                    mIvCProp.setImageResource(R.mipmap.switch_clo);
                    setting.put("props_remind", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isPropOpen", false);
                } else {
                    isPropOpen = true;
                    mIvCProp.setImageResource(R.mipmap.switch_open);
                    setting.put("props_remind", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                    SPUtils.put(this, "DSpushset", "isPropOpen", true);
                }
                break;
            // The four WX switches update only the map and the server; unlike the six cases above
            // they write nothing to SPUtils.
            case R.id.iv_wx_clock_order:
                if (isWXOrderOpen) {
                    isWXOrderOpen = false;
                    mIvWXCorder.setImageResource(R.mipmap.switch_clo);
                    setting.put("wx_new_order", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                } else {
                    isWXOrderOpen = true;
                    mIvWXCorder.setImageResource(R.mipmap.switch_open);
                    setting.put("wx_new_order", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                }
                break;
            case R.id.iv_wx_clock_order_com:
                if (isWXOrderComOpen) {
                    isWXOrderComOpen = false;
                    mIvWXCorderCom.setImageResource(R.mipmap.switch_clo);
                    setting.put("wx_order_end", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                } else {
                    isWXOrderComOpen = true;
                    mIvWXCorderCom.setImageResource(R.mipmap.switch_open);
                    setting.put("wx_order_end", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                }
                break;
            case R.id.iv_wx_clock_refund:
                if (isWXRefundOpen) {
                    isWXRefundOpen = false;
                    mIvWXCRefund.setImageResource(R.mipmap.switch_clo);
                    setting.put("wx_refund_order", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                } else {
                    isWXRefundOpen = true;
                    mIvWXCRefund.setImageResource(R.mipmap.switch_open);
                    setting.put("wx_refund_order", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                }
                break;
            case R.id.iv_wx_clock_prop:
                if (isWXPropOpen) {
                    isWXPropOpen = false;
                    mIvWXCProp.setImageResource(R.mipmap.switch_clo);
                    setting.put("wx_props_remind", "0");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                } else {
                    isWXPropOpen = true;
                    mIvWXCProp.setImageResource(R.mipmap.switch_open);
                    setting.put("wx_props_remind", "1");
                    mPresenter.updatePushSet(updateParams(GsonSingleton.getInstance().toJson(setting)));
                }
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected String initTitle() {
        // Screen title shown by the base activity.
        return "通知设置";
    }

    /**
     * Request parameters for loading settings: just the token.
     */
    private Map<String, String> getPushSetParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        return params;
    }

    /**
     * Update parameters: the token plus the JSON text of the setting map under "setting".
     */
    private Map<String, String> updateParams(String tmp) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UrlConstant.BASE_TOKEN);
        params.put("setting", tmp);
        return params;
    }

    @Override
    public void getPushSet(BaseResultData model) {
        // Converts the untyped result into a PushSetBean by writing it to JSON with Gson and
        // parsing that JSON back as the typed bean.
        PushSetBean bean = GsonSingleton.getInstance().fromJson(GsonSingleton.getInstance().toJson(model), PushSetBean.class);
        // Each int value becomes its decimal string, e.g. 1 becomes "1", which matches the "0" and
        // "1" strings that onClick puts.
        setting.put("shock", String.valueOf(bean.getData().getShock()));
        setting.put("voice", String.valueOf(bean.getData().getVoice()));
        setting.put("voice_announcements", String.valueOf(bean.getData().getVoice_announcements()));
        setting.put("new_order", String.valueOf(bean.getData().getNew_order()));
        setting.put("refund_order", String.valueOf(bean.getData().getRefund_order()));
        setting.put("order_end", String.valueOf(bean.getData().getOrder_end()));
        setting.put("props_remind", String.valueOf(bean.getData().getProps_remind()));
        setting.put("wx_new_order", String.valueOf(bean.getData().getWx_new_order()));
        setting.put("wx_order_end", String.valueOf(bean.getData().getWx_order_end()));
        setting.put("wx_refund_order", String.valueOf(bean.getData().getWx_refund_order()));
        setting.put("wx_props_remind", String.valueOf(bean.getData().getWx_props_remind()));

        // Only 1 and 0 are matched; any other value leaves this flag and its icon as they were, so
        // the flag stays false and the next click turns the switch on.
        if (bean.getData().getVoice() == 1) {
            isVoiceOpen = true;
            mIvCVoice.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getVoice() == 0) {
            isVoiceOpen = false;
            mIvCVoice.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getVoice_announcements() == 1) {
            isCusVoiceOpen = true;
            mIvCCusVoice.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getVoice_announcements() == 0) {
            isCusVoiceOpen = false;
            mIvCCusVoice.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getNew_order() == 1) {
            isOrderOpen = true;
            mIvCorder.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getNew_order() == 0) {
            isOrderOpen = false;
            mIvCorder.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getOrder_end() == 1) {
            isOrderComOpen = true;
            mIvCorderCom.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getOrder_end() == 0) {
            isOrderComOpen = false;
            mIvCorderCom.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getRefund_order() == 1) {
            isRefundOpen = true;
            mIvCRefund.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getRefund_order() == 0) {
            isRefundOpen = false;
            mIvCRefund.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getProps_remind() == 1) {
            isPropOpen = true;
            mIvCProp.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getProps_remind() == 0) {
            isPropOpen = false;
            mIvCProp.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getWx_new_order() == 1) {
            isWXOrderOpen = true;
            mIvWXCorder.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getWx_new_order() == 0) {
            isWXOrderOpen = false;
            mIvWXCorder.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getWx_order_end() == 1) {
            isWXOrderComOpen = true;
            mIvWXCorderCom.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getWx_order_end() == 0) {
            isWXOrderComOpen = false;
            mIvWXCorderCom.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getWx_refund_order() == 1) {
            isWXRefundOpen = true;
            mIvWXCRefund.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getWx_refund_order() == 0) {
            isWXRefundOpen = false;
            mIvWXCRefund.setImageResource(R.mipmap.switch_clo);
        }
        if (bean.getData().getWx_props_remind() == 1) {
            isWXPropOpen = true;
            mIvWXCProp.setImageResource(R.mipmap.switch_open);
        } else if (bean.getData().getWx_props_remind() == 0) {
            isWXPropOpen = false;
            mIvWXCProp.setImageResource(R.mipmap.switch_clo);
        }
    }

    @Override
    public void updatePushSet(BaseResultData model) {

    }
}
