/*
 * Hands an emitted Throwable to ServiceListModel's static lambda$4. Unlike the other ServiceList
 * error handlers, it captures no paging callback.
 */
package com.mobile.colorful.woke.employer.model;

import rx.functions.Action1;

final class ServiceListErrorAction4 implements Action1 {
    public ServiceListErrorAction4() {
    }

    @Override
    public void call(Object obj) {
        ServiceListModel._lambda$_com_mobile_colorful_woke_employer_model_ServiceListModel_lambda$4((Throwable) obj);
    }
}
