/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$9
 * on the ServiceListModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class ServiceListRetryClick9 implements EmptyDataBean.RetryClickListen {
    private final Object serviceListModel;

    public ServiceListRetryClick9(ServiceListModel serviceListModel) {
        this.serviceListModel = serviceListModel;
    }

    @Override
    public void onClick() {
        ((ServiceListModel) this.serviceListModel)._lambda$_com_mobile_colorful_woke_employer_model_ServiceListModel_lambda$9();
    }
}
