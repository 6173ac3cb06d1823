/*
 * Shows a centered dialog that cannot be dismissed by back or outside touches. Its normal style
 * has a title, content and confirm/cancel buttons. setPayVisibility switches it to a pay style
 * that hides the title and button row and shows an image, a pay-confirm button and a close icon.
 * onCreate inflates the layout, binds the views and registers this class as the click handler for
 * all four clickable views, so every setter must run after the dialog is created. Clicks are
 * routed by view id to the SetConfirmListener set through setConfirmListener, and VvCommonDialog
 * takes the same listener type.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.R;

public class VvShowContentDialog extends Dialog implements View.OnClickListener {

    public TextView mTvTitle;
    public TextView mTvContent;
    public TextView mTvConfirm;
    public TextView mTvCancle;
    LinearLayout mLlCommonBt;
    LinearLayout mContentLayout;
    ImageView mIvImage;
    public TextView mIvPayConfirm;
    ImageView mIvTurnOff;
    private Context mContext;
    /**
     * One callback serves both button styles, and it must be set before any click.
     */
    SetConfirmListener mSetConfirmListener;


    /**
     * confirmListener covers both confirm and pay-confirm, and cancleListener covers both cancel
     * and the close icon.
     */
    public interface SetConfirmListener{
        void confirmListener();
        void cancleListener();
    }

    public VvShowContentDialog(Context context){
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    public VvShowContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_dialog_layout);

        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        mContentLayout = findViewById(R.id.content_layout);
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mLlCommonBt = findViewById(R.id.ll_common_bt);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancle = findViewById(R.id.tv_cancle);
        mIvImage = findViewById(R.id.iv_image);
        mIvPayConfirm = findViewById(R.id.tv_pay_confirm);
        mIvTurnOff = findViewById(R.id.iv_turn_off);

        mTvConfirm.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mIvPayConfirm.setOnClickListener(this);
        mIvTurnOff.setOnClickListener(this);

    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. GONE also removes the space the title takes up.
     */
    public void setTvTiltleVisibility(int visibility){
        mTvTitle.setVisibility(visibility);
    }

    public void setTvTiltle(String title){
        mTvTitle.setText(title);
    }

    public void setTvTiltle(String title, int color){
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color);
    }

    public void setTvTiltle(String title, int color, int size){
        mTvTitle.setText(title);
        mTvTitle.setTextColor(color);
        mTvTitle.setTextSize(size);
    }

    public void setTvContent(String content){
        mTvContent.setText(content);
    }

    public void setTvContent(String content, int color){
        mTvContent.setText(content);
        mTvContent.setTextColor(color);
    }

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

    public void setPayVisibility(){
        // The cast assumes the content layout sits inside a RelativeLayout. Any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)mContentLayout.getLayoutParams();
        // The margins are raw pixels, not dp. They are changed on the existing params object in
        // place, without a setLayoutParams call.
        params.topMargin = 60;
        params.bottomMargin = 20;
        // The pay style is one-way: no method restores the title, button row, background or
        // margins afterwards.
        mContentLayout.setBackgroundResource(R.color.transparent);
        mTvTitle.setVisibility(View.GONE);
        mIvImage.setVisibility(View.VISIBLE);
        mLlCommonBt.setVisibility(View.GONE);
        mIvPayConfirm.setVisibility(View.VISIBLE);
        mIvTurnOff.setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Only the plain confirm cancels the dialog. Pay-confirm and the close icon leave it open
        // for the listener to dismiss.
        if (id == R.id.tv_confirm) {
            mSetConfirmListener.confirmListener();
            cancel();
        } else if (id == R.id.tv_cancle) {
            mSetConfirmListener.cancleListener();
        } else if (id == R.id.tv_pay_confirm) {
            // Fires the same callback as the plain confirm, but the dialog stays showing.
            mSetConfirmListener.confirmListener();
        } else if (id == R.id.iv_turn_off) {
            mSetConfirmListener.cancleListener();
        }
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }

}
