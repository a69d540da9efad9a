/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$4
 * on the BillDemandModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class BillDemandRetryClick4 implements EmptyDataBean.RetryClickListen {
    private final Object billDemandModel;

    public BillDemandRetryClick4(BillDemandModel billDemandModel) {
        this.billDemandModel = billDemandModel;
    }

    @Override
    public void onClick() {
        ((BillDemandModel) this.billDemandModel)._lambda$_com_mobile_colorful_woke_employer_model_BillDemandModel_lambda$4();
    }
}
