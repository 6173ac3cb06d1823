package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 常见问题: the app opens it; it shows its title bar. */
public class CommonProblemActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "常见问题";
    }
}
