/*
 * Forwards an RxJava failure to NearbyModel's static lambda$2 helper, together with the paging
 * callback captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class NearbyErrorCallback2 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public NearbyErrorCallback2(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // The raw argument is cast to Throwable, so any other value type would throw
        // ClassCastException.
        NearbyModel._lambda$_com_mobile_colorful_woke_employer_model_NearbyModel_lambda$2((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (Throwable) obj);
    }
}
