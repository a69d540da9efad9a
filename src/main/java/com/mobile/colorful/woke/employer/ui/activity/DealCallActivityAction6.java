/*
 * Hands each ApiResult given to call to a second DealCallActivity handler, separate from the one
 * DealCallActivityAction3 uses.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DealCallActivityAction6 implements Action1 {
  /**
   * Typed as Object and cast to DealCallActivity only when invoked.
   */
  private final Object dealCallActivity;

  private final void invoke(Object obj) {
    ((DealCallActivity) this.dealCallActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DealCallActivity_lambda$6((ApiResult) obj);
  }

  public DealCallActivityAction6(Object dealCallActivity) {
    this.dealCallActivity = dealCallActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
