/*
 * Shows the notification prompt as a centred dialog that neither the back key nor an outside tap
 * can close, and forwards its two buttons to a SetConfirmListener.
 */
package com.bridenex.kangaroo.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.bridenex.kangaroo.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Asks to turn the app's notifications on: "去开启" or "不再提醒"; the listener closes it. */
public class VvNotiDialog extends Dialog implements View.OnClickListener {

    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener();

        void cancleListener();
    }

    public VvNotiDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noti_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // With both of these off, the dialog can only end through the listener reacting to a
        // button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Any clicked view other than tv_confirm counts as cancel. The listener is called without
        // a check, so it must be set before the first tap.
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
