/*
 * Receives an emitted LocationObj and passes it, with the captured paging callback, to the
 * instance method lambda$1 of the NearbyModel held here.
 */
package com.mobile.colorful.woke.employer.model;

import com.belnofen.mrzd.location.LocationObj;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import rx.functions.Action1;

final class NearbyLocationCallback1 implements Action1 {
    /**
     * Both fields are kept as Object and cast back in call. The typed constructor parameters
     * ensure that those casts succeed, while the emitted value itself must be a LocationObj.
     */
    private final Object nearbyModel;
    private final Object pagingLoadGenericCallBack;

    public NearbyLocationCallback1(NearbyModel nearbyModel, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.nearbyModel = nearbyModel;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((NearbyModel) this.nearbyModel)._lambda$_com_mobile_colorful_woke_employer_model_NearbyModel_lambda$1((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (LocationObj) obj);
    }
}
