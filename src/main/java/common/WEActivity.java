package common;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridenex.kangaroo.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.Presenter;
import com.jess.arms.utils.VvLoadingDialog;
import com.jess.arms.utils.VvShowContentDialog;
import com.jess.arms.utils.VvShowWebDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The screens' base. onCreate runs, in this order: setupActivityComponent (the presenter is
 * injected before any hook), setContentView(getLayoutId()), setView (views bound), restartData,
 * initView, initData, setListener.
 */
public abstract class WEActivity<P extends Presenter> extends BaseActivity<P> {

    protected final String TAG = getClass().getSimpleName();
    protected WEApplication mWeApplication;
    protected Application mApplication;
    protected VvLoadingDialog mVvLoadingDialog;
    protected VvShowContentDialog mVvShowContentDialog;
    protected VvShowWebDialog vvShowWebDialog;
    protected RxPermissions rxPermissions;
    /** The shared title bar's title and back button, when the layout has the title bar. */
    protected TextView mTvTitle;
    protected ImageView mTvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeApplication = (WEApplication) getApplication();
        mApplication = mWeApplication;
        mVvLoadingDialog = new VvLoadingDialog(this);
        mVvShowContentDialog = new VvShowContentDialog(this);
        vvShowWebDialog = new VvShowWebDialog(this);
        rxPermissions = new RxPermissions(this);
        setupActivityComponent(mWeApplication.getAppComponent());
        setContentView(getLayoutId());
        setView();
        restartData(savedInstanceState);
        initView();
        initData();
        setListener();
    }

    /** The screen's layout; by default just the shared title bar. */
    protected int getLayoutId() {
        return R.layout.activity_title_only;
    }

    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /** The title the shared title bar shows. */
    protected String initTitle() {
        return "";
    }

    /** Binds the shared title bar: its title, and back closing the screen. */
    protected void setView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvBack = findViewById(R.id.tv_back);
        if (mTvTitle != null) {
            mTvTitle.setText(initTitle());
        }
        if (mTvBack != null) {
            mTvBack.setOnClickListener(v -> finish());
        }
    }

    protected void restartData(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }
}
