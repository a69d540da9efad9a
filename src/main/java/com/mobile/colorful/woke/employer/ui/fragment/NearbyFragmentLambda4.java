/*
 * Key listener that passes the view, key code and event to NearbyFragment's lambda$4 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.KeyEvent;
import android.view.View;

final class NearbyFragmentLambda4 implements View.OnKeyListener {
    private final Object fragment;

    public NearbyFragmentLambda4(Object obj) {
        this.fragment = obj;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // The handler's boolean is returned as is, so the handler alone decides whether Android
        // treats the key as consumed.
        return ((NearbyFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_NearbyFragment_lambda$4(view, i, keyEvent);
    }
}
