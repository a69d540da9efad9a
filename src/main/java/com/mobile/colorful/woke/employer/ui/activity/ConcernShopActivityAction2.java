/*
 * Works like the User variant but for ApiResult: the stored CallBack and the cast result go
 * together to a static ConcernShopActivity method.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;
import com.galnera.mobile.common.ui.view.CallBack;

import rx.functions.Action1;

final class ConcernShopActivityAction2 implements Action1 {
  private final Object callBack;

  private final void invoke(Object obj) {
    ConcernShopActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ConcernShopActivity_lambda$2((CallBack) this.callBack, (ApiResult) obj);
  }

  public ConcernShopActivityAction2(Object callBack) {
    // Kept unchanged for every later call.
    this.callBack = callBack;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
