/*
 * Shows the fragment_zuhao_tab layout as a plain fragment with no arguments or state.
 */
package com.bridenex.kangaroo.zuhaomodule.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridenex.kangaroo.R;

/** 租号 tab. */
public class ZuHaoFragmentFragment extends Fragment {

    public static ZuHaoFragmentFragment newInstance() {
        return new ZuHaoFragmentFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_zuhao_tab, container, false);
    }
}
