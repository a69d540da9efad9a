/*
 * Hands each ApiResult it receives to a ServiceInfoRedPacketActivity method, along with a CallBack
 * captured at construction that the handler receives as its first argument.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.CallBack;

import rx.functions.Action1;

final class ServiceInfoRedPacketResultAction implements Action1 {
    private final Object activity;
    /**
     * Stored as Object and cast to CallBack only when a result arrives.
     */
    private final Object callBack;

    private void invoke(Object object) {
        object = (ApiResult)object;
        ((ServiceInfoRedPacketActivity)this.activity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceInfoRedPacketActivity_lambda$1((CallBack)this.callBack, (ApiResult)object);
    }

    public ServiceInfoRedPacketResultAction(Object activity, Object callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
