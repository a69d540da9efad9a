/*
 * Action0 holding a MyDemandListAdapter. Each call runs that adapter's no-argument method ending
 * in lambda$4, so the adapter can be plugged in wherever RxJava expects a no-argument callback.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action0;

final class MyDemandListAdapterAction implements Action0 {

    private final Object adapter;

    private final void invoke() {
        ((MyDemandListAdapter) this.adapter)._lambda$_com_mobile_colorful_woke_employer_ui_adapter_MyDemandListAdapter_lambda$4();
    }

    public MyDemandListAdapterAction(Object adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call() {
        this.invoke();
    }
}
