package com.bridenex.kangaroo.mvp.ui.activity;

import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** 装备描述: the app opens it; it shows its title bar. */
public class EquipDescActivity extends WEActivity<Presenter> {

    @Override
    protected String initTitle() {
        return "装备描述";
    }
}
