/*
 * Forwards every click to a SystemMessageActivity instance method, along with an index fixed when
 * the listener was made.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import android.view.View;

final class SystemMessageItemClickListener implements View.OnClickListener {
    /**
     * Sent unchanged on each click, so index 4 reaches the handler as 4; no bounds check here.
     */
    private final int index;
    private final Object activity;

    private void invoke(View object) {
        ((SystemMessageActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_SystemMessageActivity_lambda$2(this.index, (View)object);
    }

    public SystemMessageItemClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.invoke(view);
    }
}
