/*
 * Passes each received value, cast to Throwable, to the static DemandDetailsActivity.access$3800.
 * A value of another type fails the cast.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDetailsErrorAction implements Action1 {
    public DemandDetailsErrorAction() {
    }

    private void invoke(Object object) {
        DemandDetailsActivity.access$3800((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
