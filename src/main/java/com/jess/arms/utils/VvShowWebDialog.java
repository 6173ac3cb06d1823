/*
 * A modal dialog with a title, web content (one WebView or a paged set with a dot row), and
 * confirm and cancel buttons. Both button taps are routed to one listener. onCreate inflates the
 * layout, centres the window, and turns off dismissal by the back key or an outside touch, so the
 * dialog closes only when code calls dismiss(). Callers fill the public view fields directly once
 * show() has run.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.R;

/**
 * Title over web content: one WebView, or a ViewPager of pages with its dot row. Views are bound
 * in onCreate, on the first show(), so the fields are only set after show(). Both buttons only
 * notify the listener, which closes the dialog itself.
 */
public class VvShowWebDialog extends Dialog implements View.OnClickListener {

    public TextView mTvTitle;
    public WebView mTvContent;
    public RelativeLayout rl_viewpager_contetn;
    public ViewPager mWebviewPage;
    public LinearLayout ll_images;
    public TextView mTvConfirm;
    public TextView mTvCancle;
    /**
     * Package-private; set through setConfirmListener. It must be set before either button is
     * tapped, because onClick calls it without a null check.
     */
    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener{
        void confirmListener();
        void cancleListener();
    }

    public VvShowWebDialog(Context context){
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_dialog_layout);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        // With both flags off, neither a touch outside the dialog nor the back key closes it; the
        // listener has to dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.wv_content);
        rl_viewpager_contetn = findViewById(R.id.rl_viewpager_contetn);
        mWebviewPage = findViewById(R.id.vp_webview_page);
        ll_images = findViewById(R.id.ll_images);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancle = findViewById(R.id.tv_cancle);

        // Both buttons share this dialog as their click handler, and onClick tells them apart by
        // view id.
        mTvConfirm.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Runs on every click, before the id is checked.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // A view with any other id falls through both branches and does nothing.
        if (id == R.id.tv_confirm) {
            mSetConfirmListener.confirmListener();
        } else if (id == R.id.tv_cancle) {
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
