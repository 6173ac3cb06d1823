package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 订单详情: the app opens it; it shows its title bar. */
public class OrderInfoActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "订单详情";
    }
}
