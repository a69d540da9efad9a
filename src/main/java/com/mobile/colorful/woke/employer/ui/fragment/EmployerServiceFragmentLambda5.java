/*
 * Click listener that passes a boolean array fixed at construction and the clicked view to
 * EmployerServiceFragment's lambda$5 handler.
 */
package com.mobile.colorful.woke.employer.ui.fragment;

import android.view.View;

final class EmployerServiceFragmentLambda5 implements View.OnClickListener {
    private final Object fragment;
    /**
     * Only the array reference is stored, so element changes made by the handler stay visible to
     * anyone else holding it.
     */
    private final Object flags;

    public EmployerServiceFragmentLambda5(Object obj, Object obj2) {
        this.fragment = obj;
        this.flags = obj2;
    }

    @Override
    public final void onClick(View view) {
        ((EmployerServiceFragment) this.fragment)._lambda$_com_mobile_colorful_woke_employer_ui_fragment_EmployerServiceFragment_lambda$5((boolean[]) this.flags, view);
    }
}
