/*
 * Receives an emitted ApiResult and passes it, with the captured paging callback, to the instance
 * method lambda$2 of the BillDemandModel held here.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class BillDemandSuccessCallback2 implements Action1 {
    /**
     * Both fields are stored as Object and cast back in call. The typed constructor parameters are
     * what keep those casts from failing.
     */
    private final Object billDemandModel;
    private final Object pagingLoadGenericCallBack;

    public BillDemandSuccessCallback2(BillDemandModel billDemandModel, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.billDemandModel = billDemandModel;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((BillDemandModel) this.billDemandModel)._lambda$_com_mobile_colorful_woke_employer_model_BillDemandModel_lambda$2((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
