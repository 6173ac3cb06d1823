package com.bridenex.kangaroo.mine.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.bridenex.kangaroo.R;

/**
 * 修改备注: a text field with cancel and confirm; confirm hands the text to the listener, which
 * closes the dialog. Views are bound on the first show(), so setRemarkText must follow show().
 */
public class VvSetRemarksDialog extends Dialog {

    private EditText mEtRemark;
    private SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener {
        void confirmListener(String remark);

        void cancleListener();
    }

    public VvSetRemarksDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_remarks);
        mEtRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mSetConfirmListener.confirmListener(mEtRemark.getText().toString().trim()));
        findViewById(R.id.tv_cancle).setOnClickListener(v -> mSetConfirmListener.cancleListener());
    }

    public void setRemarkText(String remark) {
        mEtRemark.setText(remark);
        mEtRemark.setSelection(mEtRemark.getText().length());
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
