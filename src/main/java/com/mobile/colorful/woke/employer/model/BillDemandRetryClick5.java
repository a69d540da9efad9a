package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

/**
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$5
 * on the BillDemandModel captured at construction.
 */
final class BillDemandRetryClick5 implements EmptyDataBean.RetryClickListen {
    private final Object billDemandModel;

    public BillDemandRetryClick5(BillDemandModel billDemandModel) {
        this.billDemandModel = billDemandModel;
    }

    @Override
    public void onClick() {
        ((BillDemandModel) this.billDemandModel)._lambda$_com_mobile_colorful_woke_employer_model_BillDemandModel_lambda$5();
    }
}
