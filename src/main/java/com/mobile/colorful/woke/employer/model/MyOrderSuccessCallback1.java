/*
 * Hands an emitted ApiResult to MyOrderModel's static lambda$1 helper, along with the paging
 * callback fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class MyOrderSuccessCallback1 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public MyOrderSuccessCallback1(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // No model instance is needed because the target is static; a non-ApiResult value would
        // throw ClassCastException.
        MyOrderModel._lambda$_com_mobile_colorful_woke_employer_model_MyOrderModel_lambda$1((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
