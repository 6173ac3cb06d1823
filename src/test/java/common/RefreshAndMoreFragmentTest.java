/*
 * Runs RefreshAndMoreFragment through a paging cycle under Robolectric, with a subclass standing
 * in for the server. queryData only records the page asked for, and answer(rows) plays the reply
 * by inserting rows with a total of 25. The test checks the item count and load-more status after
 * page one, after a failed third page and its retry, after the short last page, and after a
 * refresh from page one. Each answer fills whatever page mPageCurrent names when it is called.
 */
package common;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.Presenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefreshAndMoreFragmentTest {

    /** Pages of 10 out of 25 rows; the pages asked for are recorded. */
    public static class PagedFragment extends RefreshAndMoreFragment<String, BaseQuickAdapter<String, BaseViewHolder>, Presenter> {
        /**
         * Holds mPageCurrent as it was at each queryData call, in call order, for the final check.
         */
        final List<Integer> asked = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            return 0;
        }

        /** The list inside its refresh layout, as a subclass's layout would hold them. */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            SwipeRefreshLayout refresh = new SwipeRefreshLayout(getContext());
            RecyclerView list = new RecyclerView(getContext());
            list.setId(com.luck.picture.lib.R.id.recyclerView);
            refresh.addView(list);
            return refresh;
        }

        @Override
        protected void setView(View view) {
            super.setView(view);
            // Runs after super.setView; the cast holds only because onCreateView returns the
            // SwipeRefreshLayout as its root.
            swipeRefresh = (SwipeRefreshLayout) view;
        }

        @Override
        protected BaseQuickAdapter<String, BaseViewHolder> initAdapter() {
            return new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(android.R.id.text1, item);
                }
            };
        }

        @Override
        protected void queryData() {
            // Nothing is fetched, so the test can play a failed request by never calling answer.
            asked.add(mPageCurrent);
        }

        void answer(int rows) {
            List<String> page = new ArrayList<>();
            for (int i = 0; i < rows; i++) {
                // Labels run on across pages: on page 2, row i is labelled (2 - 1) * 10 + i,
                // giving row 10 to row 19.
                page.add("row " + ((mPageCurrent - 1) * 10 + i));
            }
            mTotal = 25;
            insertData(page);
        }
    }

    @Test
    public void pagesRefreshAndLoadMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagedFragment fragment = new PagedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.loadData(true);
        fragment.answer(10);
        assertEquals(10, fragment.mAdapter.getItemCount());
        assertEquals(BaseQuickAdapter.LOAD_MORE_DEFAULT, fragment.mAdapter.getLoadMoreStatus());

        fragment.mAdapter.requestLoadMore();
        fragment.answer(10);
        // Page 3 is asked for but never answered; queryFinally(true) closes that request, which is
        // expected to leave load-more in its failed state.
        fragment.mAdapter.requestLoadMore();
        fragment.queryFinally(true);
        assertEquals(BaseQuickAdapter.LOAD_MORE_FAIL, fragment.mAdapter.getLoadMoreStatus());
        // The retry asks for page 3 again and gets 5 rows: 20 + 5 = 25, the total, so load-more is
        // expected to end.
        fragment.mAdapter.requestLoadMore();
        fragment.answer(5);
        assertEquals(25, fragment.mAdapter.getItemCount());
        assertEquals(BaseQuickAdapter.LOAD_MORE_END, fragment.mAdapter.getLoadMoreStatus());
        // After the end this asks for nothing, so asked holds only five entries.
        fragment.mAdapter.requestLoadMore();

        fragment.swipeRefresh.setRefreshing(true);
        fragment.loadData(true);
        assertEquals(0, fragment.mAdapter.getItemCount());
        fragment.answer(10);
        assertEquals(10, fragment.mList.size());
        assertEquals(false, fragment.swipeRefresh.isRefreshing());
        // the retry after the failed third page asks for it again
        assertEquals("[1, 2, 3, 3, 1]", fragment.asked.toString());
    }
}
