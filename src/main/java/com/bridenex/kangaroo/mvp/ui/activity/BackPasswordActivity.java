package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 找回密码: the app opens it; it shows its title bar. */
public class BackPasswordActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "找回密码";
    }
}
