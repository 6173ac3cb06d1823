/*
 * Base fragment that inflates the subclass's layout, then runs four hooks in a fixed order once
 * the view exists. Subclasses override only the hooks they need. A presenter a subclass puts in
 * mPresenter is torn down in onDestroy.
 */
package common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.Presenter;

/**
 * The fragments' base, the same template as WEActivity: the layout of getLayoutId, then setView
 * (views bound), initData, initView, setListener.
 */
public abstract class WEFragment<P extends Presenter> extends Fragment {

    /**
     * Null unless a subclass assigns it, which is why onDestroy checks it.
     */
    protected P mPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setView runs first so views bound there exist before initData and initView use them.
        setView(view);
        initData();
        initView();
        setListener();
    }

    protected abstract int getLayoutId();

    protected void setView(View view) {
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fragments that never set a presenter skip the call.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
