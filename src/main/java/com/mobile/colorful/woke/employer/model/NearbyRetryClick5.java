/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$5
 * on the NearbyModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class NearbyRetryClick5 implements EmptyDataBean.RetryClickListen {
    private final Object nearbyModel;

    public NearbyRetryClick5(NearbyModel nearbyModel) {
        this.nearbyModel = nearbyModel;
    }

    @Override
    public void onClick() {
        ((NearbyModel) this.nearbyModel)._lambda$_com_mobile_colorful_woke_employer_model_NearbyModel_lambda$5();
    }
}
