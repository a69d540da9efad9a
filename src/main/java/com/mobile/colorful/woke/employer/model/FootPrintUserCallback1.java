/*
 * Passes an emitted User to FootPrintModel's instance method lambda$1, together with a List and a
 * paging callback that are all fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;
import com.mobile.colorful.woke.employer.entity.User;

import java.util.List;

import rx.functions.Action1;

final class FootPrintUserCallback1 implements Action1 {
    private final Object footPrintModel;
    /**
     * The same List reference is passed on every call and is not copied here, so changes the model
     * makes to it are seen by later calls.
     */
    private final Object list;
    private final Object pagingLoadGenericCallBack;

    public FootPrintUserCallback1(FootPrintModel footPrintModel, List list, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.footPrintModel = footPrintModel;
        this.list = list;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((FootPrintModel) this.footPrintModel)._lambda$_com_mobile_colorful_woke_employer_model_FootPrintModel_lambda$1((List) this.list, (PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (User) obj);
    }
}
