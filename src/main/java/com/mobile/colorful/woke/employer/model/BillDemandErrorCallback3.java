/*
 * Forwards an RxJava failure to BillDemandModel's static lambda$3 helper, together with the paging
 * callback captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class BillDemandErrorCallback3 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public BillDemandErrorCallback3(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // The raw Object is cast to Throwable, so a non-Throwable value reaching this action would
        // throw ClassCastException.
        BillDemandModel._lambda$_com_mobile_colorful_woke_employer_model_BillDemandModel_lambda$3((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (Throwable) obj);
    }
}
