package com.bridenex.kangaroo.mvp.ui.view;

/** A tab of JDTabLayout was tapped. */
public interface OnTabSelectedListener {
    void onTabSelected(int parentPosition);
}
