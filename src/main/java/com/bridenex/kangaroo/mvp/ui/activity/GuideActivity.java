package com.bridenex.kangaroo.mvp.ui.activity;

import android.content.Intent;

import com.bridenex.kangaroo.R;
import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 欢迎: the first run opens it; its button leads on to the login screen, as later runs go. */
public class GuideActivity extends WEActivity<Presenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected String initTitle() {
        return "欢迎";
    }

    @Override
    protected void setListener() {
        findViewById(R.id.tv_experience).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }
}
