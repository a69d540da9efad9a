/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$5
 * on the FootPrintModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class FootPrintRetryClick5 implements EmptyDataBean.RetryClickListen {
    private final Object footPrintModel;

    public FootPrintRetryClick5(FootPrintModel footPrintModel) {
        this.footPrintModel = footPrintModel;
    }

    @Override
    public void onClick() {
        ((FootPrintModel) this.footPrintModel)._lambda$_com_mobile_colorful_woke_employer_model_FootPrintModel_lambda$5();
    }
}
