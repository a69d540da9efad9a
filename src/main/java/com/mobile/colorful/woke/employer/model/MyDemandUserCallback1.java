/*
 * Hands an emitted User to MyDemandModel's static lambda$1 helper, along with the paging callback
 * fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class MyDemandUserCallback1 implements Action1 {
    private final Object pagingLoadGenericCallBack;

    public MyDemandUserCallback1(PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        // The target is static, so no model is captured; a non-User value would throw
        // ClassCastException here.
        MyDemandModel._lambda$_com_mobile_colorful_woke_employer_model_MyDemandModel_lambda$1((PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (User) obj);
    }
}
