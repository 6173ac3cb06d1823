package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 绑定管理: the app opens it; it shows its title bar. */
public class BindManagerActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "绑定管理";
    }
}
