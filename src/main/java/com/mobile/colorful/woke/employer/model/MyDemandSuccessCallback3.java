/*
 * Hands an emitted ApiResult to MyDemandModel's static lambda$3 helper, along with the paging
 * callback fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class MyDemandSuccessCallback3 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public MyDemandSuccessCallback3(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // No model instance is needed because the target is static; a non-ApiResult value would
        // throw ClassCastException.
        MyDemandModel._lambda$_com_mobile_colorful_woke_employer_model_MyDemandModel_lambda$3((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
