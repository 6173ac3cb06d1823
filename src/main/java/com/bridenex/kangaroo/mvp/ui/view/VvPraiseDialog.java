/*
 * Shows the rating prompt as a centred dialog with three buttons, each forwarded to one method of
 * SetConfirmListener. Neither the back key nor an outside tap closes it.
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

/** Asks for a rating: "去好评" (market), "去吐槽" (feedback) or close; the listener closes it. */
public class VvPraiseDialog extends Dialog implements View.OnClickListener {

    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener();

        void cancleListener();

        void closeListener();
    }

    public VvPraiseDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.praise_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // With both of these off, only the listener, reached through a button, can end the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // tv_confirm goes to confirmListener, tv_cancle to cancleListener, and any other clicked
        // view, here tv_close, to closeListener. None of these branches dismisses the dialog, and
        // the listener must be set before a tap.
        if (id == R.id.tv_confirm) {
            mSetConfirmListener.confirmListener();
        } else if (id == R.id.tv_cancle) {
            mSetConfirmListener.cancleListener();
        } else {
            mSetConfirmListener.closeListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
