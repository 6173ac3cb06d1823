package com.bridenex.kangaroo.mvp.ui.view;

import android.content.Context;

import com.jess.arms.utils.VvShowContentDialog;

/**
 * The prompt to bind a real name (ID card): the title/content dialog with its confirm/cancel
 * listener (GoIdCardBindDialog.SetConfirmListener is VvShowContentDialog's).
 */
public class GoIdCardBindDialog extends VvShowContentDialog {

    public GoIdCardBindDialog(Context context) {
        super(context);
    }
}
