/*
 * Static fragment whose view is only the fragment_info layout, inflated with the host activity as
 * context and no parent container.
 */
package com.galnera.mobile.woke.wokeCommon.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnera.mobile.woke.wokeCommon.R;

public class InfoFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.fragment_info, null);
    }
}
