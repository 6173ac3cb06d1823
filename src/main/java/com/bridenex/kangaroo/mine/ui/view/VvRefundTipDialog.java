/*
 * Dialog whose onCreate binds the three text views and routes both taps through onClick to one
 * listener. The setters and the public views are null until onCreate runs, so callers call show()
 * before setTvContent, setConfirmText or changing mTvClose. The listener must be set before the
 * user can tap, since onClick calls it directly.
 */
package com.bridenex.kangaroo.mine.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A tip with one confirm button and a close mark (hidden until shown by the caller). Views are
 * bound on the first show(); both only notify the listener, which closes the dialog.
 */
public class VvRefundTipDialog extends Dialog implements View.OnClickListener {

    public TextView mTvContent;
    public TextView mTvConfirm;
    public TextView mTvClose;
    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener();

        void cancleListener();
    }

    public VvRefundTipDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refund_tip_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Neither an outside touch nor back closes it, so it stays up until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mTvContent = findViewById(R.id.tv_content);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvClose = findViewById(R.id.tv_close);
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    /**
     * color is a colour int and gravity a Gravity constant, both applied to the content text.
     */
    public void setTvContent(String content, int color, int gravity) {
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
        mTvContent.setGravity(gravity);
    }

    public void setConfirmText(String confirm, int color) {
        mTvConfirm.setText(confirm);
        mTvConfirm.setTextColor(color);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        // Every click that is not confirm counts as cancel; besides confirm, only the close mark
        // is wired to this handler.
        if (v.getId() == R.id.tv_confirm) {
            mSetConfirmListener.confirmListener();
        } else {
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
