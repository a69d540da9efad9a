/*
 * Forwards an RxJava failure to ServiceListModel's static lambda$8 helper, together with the
 * paging callback captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class ServiceListErrorCallback8 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public ServiceListErrorCallback8(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // The raw argument is cast to Throwable, so any other value type would throw
        // ClassCastException.
        ServiceListModel._lambda$_com_mobile_colorful_woke_employer_model_ServiceListModel_lambda$8((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (Throwable) obj);
    }
}
