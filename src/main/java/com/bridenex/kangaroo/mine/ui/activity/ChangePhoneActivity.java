package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 更换手机号: the app opens it; it shows its title bar. */
public class ChangePhoneActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "更换手机号";
    }
}
