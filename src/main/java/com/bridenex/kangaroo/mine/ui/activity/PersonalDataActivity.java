package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 个人资料: the app opens it; it shows its title bar. */
public class PersonalDataActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "个人资料";
    }
}
