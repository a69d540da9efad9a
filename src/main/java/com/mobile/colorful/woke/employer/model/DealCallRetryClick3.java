/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$3
 * on the DealCallModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class DealCallRetryClick3 implements EmptyDataBean.RetryClickListen {
    private final Object dealCallModel;

    public DealCallRetryClick3(DealCallModel dealCallModel) {
        this.dealCallModel = dealCallModel;
    }

    @Override
    public void onClick() {
        ((DealCallModel) this.dealCallModel)._lambda$_com_mobile_colorful_woke_employer_model_DealCallModel_lambda$3();
    }
}
