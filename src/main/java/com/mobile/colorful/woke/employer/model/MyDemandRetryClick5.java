/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$5
 * on the MyDemandModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class MyDemandRetryClick5 implements EmptyDataBean.RetryClickListen {
    private final Object myDemandModel;

    public MyDemandRetryClick5(MyDemandModel myDemandModel) {
        this.myDemandModel = myDemandModel;
    }

    @Override
    public void onClick() {
        ((MyDemandModel) this.myDemandModel)._lambda$_com_mobile_colorful_woke_employer_model_MyDemandModel_lambda$5();
    }
}
