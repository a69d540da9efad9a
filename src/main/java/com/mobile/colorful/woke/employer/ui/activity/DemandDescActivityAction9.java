/*
 * Forwards each value passed to call, cast to ApiResult, to a handler of the stored
 * DemandDescActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DemandDescActivityAction9 implements Action1 {
  /**
   * Declared as Object and cast on each call, so a wrong constructor argument surfaces only on the
   * first call.
   */
  private final Object demandDescActivity;

  private final void invoke(Object obj) {
    ((DemandDescActivity) this.demandDescActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$9((ApiResult) obj);
  }

  public DemandDescActivityAction9(Object demandDescActivity) {
    this.demandDescActivity = demandDescActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
