package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 欢迎: the app opens it; it shows its title bar. */
public class GuideActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "欢迎";
    }
}
