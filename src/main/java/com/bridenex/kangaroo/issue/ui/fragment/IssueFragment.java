/*
 * Inflates the fragment_issue_tab layout and holds no state; newInstance builds one with no
 * arguments.
 */
package com.bridenex.kangaroo.issue.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenex.kangaroo.R;

/** 发布 tab. */
public class IssueFragment extends Fragment {

    public static IssueFragment newInstance() {
        return new IssueFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself;
        // container still supplies layout params.
        return inflater.inflate(R.layout.fragment_issue_tab, container, false);
    }
}
