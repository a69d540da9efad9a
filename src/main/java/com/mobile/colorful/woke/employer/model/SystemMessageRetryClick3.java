/*
 * Implements EmptyDataBean.RetryClickListen so that each onClick runs the instance method lambda$3
 * on the SystemMessageModel captured at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class SystemMessageRetryClick3 implements EmptyDataBean.RetryClickListen {
    private final Object systemMessageModel;

    public SystemMessageRetryClick3(SystemMessageModel systemMessageModel) {
        this.systemMessageModel = systemMessageModel;
    }

    @Override
    public void onClick() {
        ((SystemMessageModel) this.systemMessageModel)._lambda$_com_mobile_colorful_woke_employer_model_SystemMessageModel_lambda$3();
    }
}
