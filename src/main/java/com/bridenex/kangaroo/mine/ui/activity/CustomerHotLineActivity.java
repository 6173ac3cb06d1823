package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 客服热线: the app opens it; it shows its title bar. */
public class CustomerHotLineActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "客服热线";
    }
}
