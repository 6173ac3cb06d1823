/*
 * Dialog that binds its two password fields in onCreate and sends both taps through onClick to one
 * listener. The listener must be set before a tap, because onClick calls it directly. Back and
 * outside touches are disabled, so only code closes it.
 */
package com.bridenex.kangaroo.mine.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bridenex.kangaroo.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Asks for a login password, typed twice; confirm hands both to the listener, which closes it. */
public class VvSetPwdDialog extends Dialog implements View.OnClickListener {

    /**
     * Public and bound in onCreate, so null until the dialog is first shown.
     */
    public EditText mEtPwd;
    public EditText mEtRePwd;
    SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener(String pwd, String repwd);

        void cancleListener();
    }

    public VvSetPwdDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pwd_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mEtPwd = findViewById(R.id.et_pwd);
        mEtRePwd = findViewById(R.id.et_repwd);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the GrowingIO agent first.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_confirm) {
            // Both texts go out as typed, untrimmed and uncompared; checking that they match is
            // left to the listener.
            mSetConfirmListener.confirmListener(mEtPwd.getText().toString(), mEtRePwd.getText().toString());
        } else {
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
