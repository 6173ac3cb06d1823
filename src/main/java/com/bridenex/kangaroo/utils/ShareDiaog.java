/*
 * Builds a bottom sheet of share choices and forwards a tap to one method of ShareClickListener.
 * builder() must run before show(), since it creates mDialog and wires each button through
 * choice(). The listener is read at tap time, so setShareClickListener can be called before or
 * after builder().
 */
package com.bridenex.kangaroo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bridenex.kangaroo.R;

/**
 * The share sheet at the bottom of the screen: WeChat, moments, QQ, Qzone, Weibo and cancel. A
 * choice closes it and tells the listener.
 */
public class ShareDiaog {

    public interface ShareClickListener {
        void shareWechat();

        void sharePyq();

        void shareQQ();

        void shareQzone();

        void shareWeibo();
    }

    private final Context mContext;
    private Dialog mDialog;
    private ShareClickListener mShareClickListener;

    public ShareDiaog(Context context) {
        this.mContext = context;
    }

    /** Makes the sheet; call before the other methods. */
    public ShareDiaog builder() {
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        mDialog.setContentView(R.layout.dialog_share);
        // Bottom gravity with full width and content height places it as a sheet along the
        // screen's bottom edge.
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        choice(R.id.tv_share_wechat, () -> mShareClickListener.shareWechat());
        choice(R.id.tv_share_pyq, () -> mShareClickListener.sharePyq());
        choice(R.id.tv_share_qq, () -> mShareClickListener.shareQQ());
        choice(R.id.tv_share_qzone, () -> mShareClickListener.shareQzone());
        choice(R.id.tv_share_weibo, () -> mShareClickListener.shareWeibo());
        // A null action makes the cancel button only close the sheet.
        choice(R.id.tv_share_cancel, null);
        return this;
    }

    private void choice(int id, Runnable action) {
        mDialog.findViewById(id).setOnClickListener((View v) -> {
            // Dismissal comes first, so the sheet closes even when no listener is set or the
            // action throws.
            mDialog.dismiss();
            if (action != null && mShareClickListener != null) {
                action.run();
            }
        });
    }

    public void setShareClickListener(ShareClickListener listener) {
        this.mShareClickListener = listener;
    }

    public void show() {
        mDialog.show();
    }
}
