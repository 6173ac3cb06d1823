/*
 * A modal dialog offering a new app version, with a title, a description, and update and cancel
 * buttons. Both taps are routed to one listener. onCreate inflates the layout, centres the window
 * and turns off dismissal by the back key or an outside touch. The text setters and getUpdateText
 * use views bound in onCreate, so they work only after the first show(); before that the fields
 * are null.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.R;

/**
 * Offers a new version: title, what it brings, and the update button whose text also shows the
 * download's progress. Views are bound on the first show(); both buttons only notify the
 * listener, which closes the dialog itself.
 */
public class VvUpdateAppDialog extends Dialog implements View.OnClickListener {

    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvUpdate;
    public TextView mTvCancle;
    /**
     * Package-private; set through setConfirmListener. It must be set before a button is tapped,
     * because onClick calls it without a null check.
     */
    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener();

        void cancleListener();
    }

    public VvUpdateAppDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_app_dialog_layout);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        // With cancelling off, only code calling dismiss(), such as the listener, can close the
        // dialog.
        setCancelable(false);

        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mTvUpdate = findViewById(R.id.tv_update);
        mTvCancle = findViewById(R.id.tv_cancle);

        mTvUpdate.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    /**
     * Writes straight to the title view, which is bound in onCreate; calling it before show()
     * dereferences a null field.
     */
    public void setTvTiltle(String title) {
        mTvTitle.setText(title);
    }

    public void setTvContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * Overwrites the button label; the same view shows the download's progress, so each update
     * replaces the previous text.
     */
    public void setUpdateText(String text) {
        mTvUpdate.setText(text);
    }

    /**
     * Returns whatever label was last set, for example the progress text written through
     * setUpdateText.
     */
    public String getUpdateText() {
        return mTvUpdate.getText().toString();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Tapping the update button reaches confirmListener; the dialog itself neither closes nor
        // changes its text here.
        if (id == R.id.tv_update) {
            mSetConfirmListener.confirmListener();
        } else if (id == R.id.tv_cancle) {
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
