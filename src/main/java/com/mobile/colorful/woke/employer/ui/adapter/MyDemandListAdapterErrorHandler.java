/*
 * Stateless Action1 error callback that casts the received object to Throwable and passes it to
 * MyDemandListAdapter's static method ending in lambda$3. Having no fields, one instance can serve
 * any number of subscriptions.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class MyDemandListAdapterErrorHandler implements Action1 {

    private final void invoke(Object error) {
        MyDemandListAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_MyDemandListAdapter_lambda$3((Throwable) error);
    }

    public MyDemandListAdapterErrorHandler() {
    }

    @Override
    public final void call(Object error) {
        this.invoke(error);
    }
}
