/*
 * Reads both values from the launching intent: initTitle gives the title bar text, and initData
 * loads the page into the layout's WebView.
 */
package com.bridenex.kangaroo.mvp.ui.activity;

import android.webkit.WebView;

import com.bridenex.kangaroo.R;
import com.jess.arms.mvp.Presenter;

import common.WEActivity;

/** Shows the page of extra "laodUrl" under the title of extra "title". */
public class WebviewActivity extends WEActivity<Presenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected String initTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * The key is spelled "laodUrl", so senders must use that exact spelling or the extra reads as
     * null.
     */
    @Override
    protected void initData() {
        ((WebView) findViewById(R.id.webview)).loadUrl(getIntent().getStringExtra("laodUrl"));
    }
}
