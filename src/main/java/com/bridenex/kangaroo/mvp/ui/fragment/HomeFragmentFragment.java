/*
 * Home tab fragment: it inflates a fixed layout and, on refreshPage, stamps the current time into
 * its refresh label.
 */
package com.bridenex.kangaroo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridenex.kangaroo.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 首页 tab. */
public class HomeFragmentFragment extends Fragment {

    public static HomeFragmentFragment newInstance() {
        return new HomeFragmentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }

    /** Loads the page again (home tab clicks); shows when it was refreshed. */
    public void refreshPage() {
        // getView() is null before onCreateView and after the view is destroyed, so a refresh at
        // those times does nothing.
        if (getView() != null) {
            // HH is the 24-hour clock, so at half past two in the afternoon the label reads 刷新于
            // 14:30:00.
            String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
            ((TextView) getView().findViewById(R.id.tv_refresh_time)).setText("刷新于 " + time);
        }
    }
}
