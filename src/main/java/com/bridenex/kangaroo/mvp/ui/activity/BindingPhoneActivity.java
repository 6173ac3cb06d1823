package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 绑定手机: the app opens it; it shows its title bar. */
public class BindingPhoneActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "绑定手机";
    }
}
