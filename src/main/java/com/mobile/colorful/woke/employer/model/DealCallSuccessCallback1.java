/*
 * Hands an emitted ApiResult to DealCallModel's static lambda$1 helper, along with the paging
 * callback fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class DealCallSuccessCallback1 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public DealCallSuccessCallback1(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // No model instance is held, because the target is static; only the paging callback
        // travels with the result.
        DealCallModel._lambda$_com_mobile_colorful_woke_employer_model_DealCallModel_lambda$1((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
