/*
 * Receives an emitted ApiResult and passes it, with the captured paging callback, to the instance
 * method lambda$3 of the NearbyModel held here.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class NearbySuccessCallback3 implements Action1 {
    /**
     * Both fields are kept as Object and cast back in call. The typed constructor parameters
     * ensure that those casts succeed.
     */
    private final Object nearbyModel;
    private final Object pagingLoadGenericCallBack;

    public NearbySuccessCallback3(NearbyModel nearbyModel, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.nearbyModel = nearbyModel;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((NearbyModel) this.nearbyModel)._lambda$_com_mobile_colorful_woke_employer_model_NearbyModel_lambda$3((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
