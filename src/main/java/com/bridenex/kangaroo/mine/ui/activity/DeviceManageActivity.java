package com.bridenex.kangaroo.mine.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 设备管理: the app opens it; it shows its title bar. */
public class DeviceManageActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "设备管理";
    }
}
