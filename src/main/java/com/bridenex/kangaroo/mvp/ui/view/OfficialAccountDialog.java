/*
 * Shows a QR image loaded from a url in a CustomDialog-styled dialog.
 */
package com.bridenex.kangaroo.mvp.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bridenex.kangaroo.R;
import com.bumptech.glide.Glide;

/** 关注公众号: shows the official account's QR image. Views are bound on the first show(). */
public class OfficialAccountDialog extends Dialog {

    private ImageView mIvQr;

    public OfficialAccountDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_official_account);
        mIvQr = findViewById(R.id.iv_qr);
    }

    /**
     * Needs mIvQr, which onCreate binds on the first show(), so call this after show(). Glide
     * fills the image once its load finishes.
     */
    public void setQrImg(String url) {
        Glide.with(getContext()).load(url).into(mIvQr);
    }
}
