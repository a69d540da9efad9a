/*
 * Passes an emitted ApiResult to FootPrintModel's instance method lambda$3, together with a List
 * and a paging callback that are all fixed at construction.
 */
package com.mobile.colorful.woke.employer.model;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.widget.pagingload.PagingLoadGenericCallBack;

import java.util.List;

import rx.functions.Action1;

final class FootPrintApiResultCallback3 implements Action1 {
    private final Object footPrintModel;
    /**
     * The same List reference is handed over on every call and is not copied here, so whatever the
     * model does to it carries into later calls.
     */
    private final Object list;
    private final Object pagingLoadGenericCallBack;

    public FootPrintApiResultCallback3(FootPrintModel footPrintModel, List list, PagingLoadGenericCallBack pagingLoadGenericCallBack) {
        this.footPrintModel = footPrintModel;
        this.list = list;
        this.pagingLoadGenericCallBack = pagingLoadGenericCallBack;
    }

    @Override
    public void call(Object obj) {
        ((FootPrintModel) this.footPrintModel)._lambda$_com_mobile_colorful_woke_employer_model_FootPrintModel_lambda$3((List) this.list, (PagingLoadGenericCallBack) this.pagingLoadGenericCallBack, (ApiResult) obj);
    }
}
