package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 实名认证: the app opens it; it shows its title bar. */
public class IdcardBindActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "实名认证";
    }
}
