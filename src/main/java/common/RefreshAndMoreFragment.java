/*
 * Provides a base fragment for a pull-to-refresh, paged list built on a RecyclerView and a
 * BaseQuickAdapter. A subclass supplies the adapter and queryData; refresh and load-more both go
 * through loadData, which adjusts the page number before calling queryData. The subclass then
 * reports back through insertData on success or queryFinally(true) or mCallback on failure, which
 * stops the spinner, sets the adapter's load-more state and clears isLoading. mList is the list
 * the adapter shows; mTotal, set by the subclass, decides when load-more ends.
 */
package common;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.Presenter;
import com.jess.arms.utils.UiUtils;
import com.bridenex.kangaroo.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshAndMoreFragment<K,V extends BaseQuickAdapter<K, BaseViewHolder>,P extends Presenter> extends WEFragment<P> {

    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefresh;
    protected List<K> mList;
    protected V mAdapter;
    /**
     * Total item count on the server side; configLoadMore compares mList.size() against it.
     */
    protected int mTotal;
    /** 当前页码*/
    @IntRange(from = 1)
    protected int mPageCurrent;
    protected boolean isLoading;

    /**
     * Reset to -1 on every refresh.
     */
    protected int mPosRt = -1;

    /**
     * initView uses the adapter created here, so this must run before initView.
     */
    @Override
    protected void initData() {
        mPageCurrent = 1;
        isLoading = false;
        mList = new ArrayList<>();
        mAdapter = initAdapter();
    }

    @Override
    protected void initView() {
        // swipeRefresh is read here, so it must already be assigned when this runs.
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // A zero change duration stops item change updates from animating as a flash.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(layoutManager);
        // Stable ids are set before setAdapter; RecyclerView only allows this change while the
        // adapter has no observers.
        mAdapter.setHasStableIds(true);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setView(View view) {
        super.setView(view);
        // The view id is taken from that picture library's resource class, so the layout must use
        // that id.
        recyclerView = view.findViewById(com.luck.picture.lib.R.id.recyclerView);
    }

    @Override
    protected void setListener() {
        // While isLoading is true, a new pull is dropped and its spinner stopped, so two requests
        // never overlap.
        swipeRefresh.setOnRefreshListener(()->{
            mPosRt = -1;
            if(isLoading){
                showMessage("加载中，请稍后...");
                swipeRefresh.setRefreshing(false);
                return;
            }
            loadData(true);
        });

        // The same guard as for refresh applies to load-more.
        mAdapter.setOnLoadMoreListener(()->{
            if(isLoading){
                showMessage("加载中，请稍后...");
                swipeRefresh.setRefreshing(false);
                return;
            }
            loadData(false);
        }, recyclerView);
    }

    public void showMessage(@NonNull String message) {
        UiUtils.makeText(message);
    }

    protected abstract V initAdapter();

    /**
     * Refresh resets to page 1 and clears the list at once; load-more moves on one page, for
     * example from 3 to 4.
     */
    protected void loadData(boolean isRefresh){
        if(isRefresh){
            mPageCurrent = 1;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }else{
            mPageCurrent ++;
        }
        queryData();
    }

    protected abstract void queryData();

    /**
     * Page 1 replaces the whole list; any later page is appended. With 20 items shown, 1 header
     * and 10 new items, the adapter is told of 10 inserts starting at position 21.
     */
    protected void insertData(@NonNull List<K> data){
        if(mPageCurrent == 1){
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();

        }else{
            int oldSize = mList.size();
            mList.addAll(data);
            mAdapter.notifyItemRangeInserted(oldSize + mAdapter.getHeaderLayoutCount(), data.size());
        }
        queryFinally(false);
    }

    /**
     * Removes every element of mList equal to one in data, then redraws the whole list.
     */
    protected void upDataData(@NonNull List<K> data){
            mList.removeAll(data);
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs at the end of every load, success or failure, and is the only place shown that clears
     * isLoading.
     */
    protected void queryFinally(boolean isError){
        // A failed load-more steps back, so the retry asks for the same page again.
        if(isError && mPageCurrent > 1){
            // With page 4 failing, the page goes back to 3, so the next load-more asks for 4
            // again.
            mPageCurrent --;
        }
        if(swipeRefresh != null && swipeRefresh.isRefreshing()){
            swipeRefresh.setRefreshing(false);
        }
        configLoadMore(isError);
        isLoading = false;
    }

    /**
     * Passes queryFinally on as a callback, so code that only knows ILoadingEndCallback can end a
     * load.
     */
    protected ILoadingEndCallback mCallback = this::queryFinally;

    protected void configLoadMore(boolean isError) {
        if(isError){
            mAdapter.loadMoreFail();
        }else{
            // Load-more stops once the shown items reach mTotal: 30 of 45 leaves it open, 45 of 45
            // ends it. If mTotal stays 0, every successful load ends it.
            if (mList.size() >= mTotal) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    public interface ILoadingEndCallback{
        void loadingEnd(boolean isError);
    }

}
