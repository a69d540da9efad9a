/*
 * Forwards a click to the held SystemMatchDemandDialog's onMatchClick with the clicked view; the
 * dialog is cast only when the click arrives.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.view.View;

final class SystemMatchDemandClickListener implements View.OnClickListener {
    private final Object dialog;

    public SystemMatchDemandClickListener(Object obj) {
        this.dialog = obj;
    }

    @Override
    public final void onClick(View view) {
        ((SystemMatchDemandDialog) this.dialog).onMatchClick(view);
    }
}
