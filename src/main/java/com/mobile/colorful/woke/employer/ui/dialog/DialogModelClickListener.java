/*
 * Forwards a click to the held DialogModel's onFirstClick with the clicked view; the model is cast
 * at click time, not at construction.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class DialogModelClickListener implements View.OnClickListener {
    private final Object model;

    public DialogModelClickListener(Object obj) {
        this.model = obj;
    }

    @Override
    public final void onClick(View view) {
        ((DialogModel) this.model).onFirstClick(view);
    }
}
