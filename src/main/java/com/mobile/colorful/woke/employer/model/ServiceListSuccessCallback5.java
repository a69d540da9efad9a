/*
 * Hands an emitted ApiResult to ServiceListModel's static lambda$5 helper, along with the paging
 * callback fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class ServiceListSuccessCallback5 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public ServiceListSuccessCallback5(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // No model instance is captured because the target is static; a non-ApiResult value would
        // throw ClassCastException.
        ServiceListModel._lambda$_com_mobile_colorful_woke_employer_model_ServiceListModel_lambda$5((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
