/*
 * Forwards each value this stateless Action1 receives to a static DemandDescActivity method, cast
 * to Throwable. A non-Throwable argument fails the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDescActivityErrorAction7 implements Action1 {
    public DemandDescActivityErrorAction7() {
    }

    private void invoke(Object object) {
        DemandDescActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$7((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
