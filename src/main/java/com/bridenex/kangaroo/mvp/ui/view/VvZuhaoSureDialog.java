package com.bridenex.kangaroo.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.bridenex.kangaroo.R;

/**
 * 确认租号/续租: the order's game, region, hours, price, deposit and total, with confirm and cancel.
 * Views are bound in onCreate, on the first show(), so the fields are there once show() returns.
 * The buttons only tell the listener; it closes the dialog.
 */
public class VvZuhaoSureDialog extends Dialog {

    public interface SetConfirmListener {
        void confirmListener();

        void cancleListener();
    }

    public TextView mTvTitle;
    public TextView mTvGameName;
    public TextView mTvGameRegion;
    public TextView mTvGameTime;
    public TextView mTvGameMoney;
    public TextView mTvGameDeposit;
    public TextView mTvAllMoney;
    private SetConfirmListener mSetConfirmListener;

    public VvZuhaoSureDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_zuhao_sure);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        mTvTitle = findViewById(R.id.tv_title);
        mTvGameName = findViewById(R.id.tv_game_name);
        mTvGameRegion = findViewById(R.id.tv_game_region);
        mTvGameTime = findViewById(R.id.tv_game_time);
        mTvGameMoney = findViewById(R.id.tv_game_money);
        mTvGameDeposit = findViewById(R.id.tv_game_deposit);
        mTvAllMoney = findViewById(R.id.tv_all_money);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mSetConfirmListener.confirmListener());
        findViewById(R.id.tv_cancle).setOnClickListener(v -> mSetConfirmListener.cancleListener());
    }

    public void setConfirmListener(SetConfirmListener confirmListener) {
        this.mSetConfirmListener = confirmListener;
    }
}
