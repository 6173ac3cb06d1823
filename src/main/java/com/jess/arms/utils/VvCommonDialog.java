/*
 * Shows a centered message dialog with a content text and confirm and cancel buttons, and passes
 * their clicks to a listener of the VvShowContentDialog.SetConfirmListener type. onCreate inflates
 * the layout and looks up the views, so the setTvContent, setConfirmText and setCancleText
 * overloads only work once the dialog has been created, usually after show(). Confirm calls
 * confirmListener and then cancels the dialog. Cancel only calls cancleListener, so the listener
 * decides whether the dialog closes.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.R;

public class VvCommonDialog extends Dialog implements View.OnClickListener {

    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvConfirm;
    public View mViewLine;
    public TextView mTvCancle;
    ImageView mIvImage;
    ImageView mIvTurnOff;
    private Context mContext;
    /**
     * The field has the VvShowContentDialog.SetConfirmListener type, not the interface declared
     * just below, so callers must pass that type to setConfirmListener.
     */
    VvShowContentDialog.SetConfirmListener mSetConfirmListener;

    public interface SetConfirmListener{
        void confirmListener();
        void cancleListener();
    }

    public VvCommonDialog(Context context){
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    public VvCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_dialog);

        // Centers the dialog. Together with the two calls below, this means neither back presses
        // nor outside touches can close it, so only the buttons end it.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mTvContent = findViewById(R.id.tv_content);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mViewLine = findViewById(R.id.view_line);
        mTvCancle = findViewById(R.id.tv_cancle);

        mTvConfirm.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
    }

    public void setTvContent(String content){
        mTvContent.setText(content);
    }

    /**
     * color is a resolved ARGB int, not a resource id, because TextView.setTextColor(int) expects
     * one.
     */
    public void setTvContent(String content, int color){
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
    }

    /**
     * size goes to TextView.setTextSize(float), which treats it as scaled pixels (sp).
     */
    public void setTvContent(String content, int color, int size){
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
        mTvContent.setTextSize(size);
    }

    public void setConfirmText(String confirm){
        mTvConfirm.setText(confirm);
    }

    public void setConfirmText(String confirm, int color){
        mTvConfirm.setText(confirm);
        mTvConfirm.setTextColor(color);
    }

    public void setConfirmText(String confirm, int color, int size){
        mTvConfirm.setText(confirm);
        mTvConfirm.setTextColor(color);
        mTvConfirm.setTextSize(size);
    }

    public void setCancleText(String cancle){
        mTvCancle.setText(cancle);
    }

    public void setCancleText(String cancle,int color){
        mTvCancle.setText(cancle);
        mTvCancle.setTextColor(color);
    }

    public void setCancleText(String cancle,int color, int size){
        mTvCancle.setText(cancle);
        mTvCancle.setTextColor(color);
        mTvCancle.setTextSize(size);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            // A listener must be set through setConfirmListener before the first click. The
            // confirm callback runs before cancel(), so it still sees the dialog showing.
            mSetConfirmListener.confirmListener();
            cancel();
        } else if (id == R.id.tv_cancle) {
            // Cancel does not close the dialog itself, so the callback must dismiss it if needed.
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(VvShowContentDialog.SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }

}
