/*
 * Shows a centered progress dialog with a message, a percentage label and an optional bottom row
 * of left and right texts. onCreate inflates the layout, dims the background and binds the views,
 * so showLoading, setMsg, setProgress and the visibility setters need the dialog to be created
 * first. showLoading updates every part at once, while setMsg and setProgress change only the
 * message or only the percentage. The book id is simply held for callers; the dialog itself never
 * reads it.
 */
package com.jess.arms.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.R;

/**
 * @detail 加载中自定义dialog。
 */
public class VvLoadingDialog extends Dialog {

    private Context mContext;
    private TextView mLoadingMsgTV;
    private TextView mPercentTV;
    private TextView mLeftText;
    private TextView mRightText;
    private FrameLayout mLoadingBottomLayout;
    private ProgressBar mProLoading;
    private ImageButton mCloseDialogButton;
    private String mBookId;

    public String getBookId() {
        return mBookId;
    }

    public void setBookId(String bookId) {
        mBookId = bookId;
    }

    public VvLoadingDialog(Context context){
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    public VvLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_dialog_layout);
        FrameLayout relativeLayout = findViewById(R.id.loading_layout);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        // Outside touches cannot close it, but setCancelable is left at its default, so the back
        // key can still cancel this dialog.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        // A dimAmount of 0.3 darkens the screen behind the dialog to 30%. setAttributes is then
        // needed to apply the change.
        windowManager.dimAmount = 0.3f;
        getWindow().setAttributes(windowManager);

        mLoadingMsgTV = findViewById(R.id.loading_msg);
        mPercentTV = findViewById(R.id.percent_tv);
        mLeftText = findViewById(R.id.leftText);
        mRightText = findViewById(R.id.rightText);
        mLoadingBottomLayout = findViewById(R.id.loadingBgBottom);
        mProLoading = findViewById(R.id.pro_loading);
        mCloseDialogButton = findViewById(R.id.closeDialogButton);
    }

    /**
     * @detail  显示加载中.
     * */
    public void showLoading(String msg, int percent, String leftText, String rightText){
        mLoadingMsgTV.setText(msg);
        // The message is set before this check. An out-of-range percent such as 120 therefore
        // changes only the message and keeps the old percent and bottom texts.
        if (percent < 0 || percent > 100){
            return;
        }
        // The bottom row is hidden when rightText is empty or exactly "0/0". For example, "3/10"
        // shows it.
        if (TextUtils.isEmpty(rightText) || "0/0".equals(rightText)){
            setBottomVisibility(View.GONE);
        }else {
            setBottomVisibility(View.VISIBLE);
        }
        mPercentTV.setText(percent+"%");
        mLeftText.setText(leftText);
        mRightText.setText(rightText);
    }

    public void setMsg(String msg){
        mLoadingMsgTV.setText(msg);
    }

    public void setProgress(int mPercent){
        // Unlike showLoading, this also rejects 0, so the accepted range here is 1 to 100 and
        // setProgress(0) leaves the label unchanged.
        if (mPercent <= 0 || mPercent > 100){
            return;
        }
        mPercentTV.setText(mPercent+"%");
    }

    private void setBottomVisibility(int visibility){
        mLoadingBottomLayout.setVisibility(visibility);
    }

    public void setPercentTVVisibility(int visibility){
        mPercentTV.setVisibility(visibility);
    }

    public void setCloseDialogButtonVisibility(int visibility){
        mCloseDialogButton.setVisibility(visibility);
    }
}
