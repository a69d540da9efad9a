/*
 * Forwards each value reaching call, cast to ApiResult, to a handler of the held
 * DemandDetailsActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DemandDetailsActivityAction5 implements Action1 {
  /**
   * Set once; the cast to DemandDetailsActivity happens on each call, so a wrong constructor
   * argument fails only then.
   */
  private final Object demandDetailsActivity;

  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$5((ApiResult) obj);
  }

  public DemandDetailsActivityAction5(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
