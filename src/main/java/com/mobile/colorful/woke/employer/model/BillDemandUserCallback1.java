/*
 * Receives an emitted User and passes it, with the captured paging callback, to the instance
 * method lambda$1 of the BillDemandModel held here.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class BillDemandUserCallback1 implements Action1 {
    /**
     * Both fields are stored as Object and cast back in call. The typed constructor parameters
     * guarantee that those casts succeed.
     */
    private final Object billDemandModel;
    private final Object pagingLoadGenericCallBack;

    public BillDemandUserCallback1(BillDemandModel billDemandModel, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.billDemandModel = billDemandModel;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((BillDemandModel) this.billDemandModel)._lambda$_com_mobile_colorful_woke_employer_model_BillDemandModel_lambda$1((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (User) obj);
    }
}
