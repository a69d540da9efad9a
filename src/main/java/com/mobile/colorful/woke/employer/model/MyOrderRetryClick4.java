/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$4
 * on the MyOrderModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class MyOrderRetryClick4 implements EmptyDataBean.RetryClickListen {
    private final Object myOrderModel;

    public MyOrderRetryClick4(MyOrderModel myOrderModel) {
        this.myOrderModel = myOrderModel;
    }

    @Override
    public void onClick() {
        ((MyOrderModel) this.myOrderModel)._lambda$_com_mobile_colorful_woke_employer_model_MyOrderModel_lambda$4();
    }
}
