/*
 * Pages over an existing list of WebViews. Each page's key object is the WebView itself, added to
 * the pager when needed and removed when paged away, while it stays in the list for reuse.
 */
package com.bridenex.kangaroo.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

/** The notice pages: one WebView a page. */
public class PopWebviewAdapter extends PagerAdapter {

    private final List<WebView> webViews;

    public PopWebviewAdapter(List<WebView> webViews) {
        this.webViews = webViews;
    }

    @Override
    public int getCount() {
        return webViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // addView throws if the WebView still has a parent, so destroyItem must have detached it
        // before this page is shown again.
        container.addView(webViews.get(position));
        return webViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
