package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 充值: the app opens it; it shows its title bar. */
public class RechargeActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "充值";
    }
}
