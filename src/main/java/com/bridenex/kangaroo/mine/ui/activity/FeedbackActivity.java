package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 意见反馈: the app opens it; it shows its title bar. */
public class FeedbackActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "意见反馈";
    }
}
