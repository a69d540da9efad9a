/*
 * Forwards an RxJava failure to DealCallModel's static lambda$2 helper, together with the paging
 * callback captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class DealCallErrorCallback2 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public DealCallErrorCallback2(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // The raw argument is cast to Throwable, so any other value type would throw
        // ClassCastException.
        DealCallModel._lambda$_com_mobile_colorful_woke_employer_model_DealCallModel_lambda$2((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (Throwable) obj);
    }
}
