/*
 * Forwards every value an RxJava Action1 receives, cast to ApiResult, to a handler on the stored
 * DealCallActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DealCallActivityAction3 implements Action1 {
  private final Object dealCallActivity;

  /**
   * Both casts run on each call, and a mismatched type throws ClassCastException.
   */
  private final void invoke(Object obj) {
    ((DealCallActivity) this.dealCallActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$3((ApiResult) obj);
  }

  public DealCallActivityAction3(Object dealCallActivity) {
    this.dealCallActivity = dealCallActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
