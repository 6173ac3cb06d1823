package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 修改密码: the app opens it; it shows its title bar. */
public class ChangePwdActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "修改密码";
    }
}
