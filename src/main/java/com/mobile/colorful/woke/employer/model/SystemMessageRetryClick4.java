/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$4
 * on the SystemMessageModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class SystemMessageRetryClick4 implements EmptyDataBean.RetryClickListen {
    private final Object systemMessageModel;

    public SystemMessageRetryClick4(SystemMessageModel systemMessageModel) {
        this.systemMessageModel = systemMessageModel;
    }

    @Override
    public void onClick() {
        ((SystemMessageModel) this.systemMessageModel)._lambda$_com_mobile_colorful_woke_employer_model_SystemMessageModel_lambda$4();
    }
}
