/*
 * Casts the value given to this Action1 to ApiResult and forwards it to a handler on the held
 * DemandDetailsActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DemandDetailsActivityAction18 implements Action1 {
  private final Object demandDetailsActivity;

  /**
   * Both the held reference and the argument are cast here, so any type mismatch fails at call
   * time.
   */
  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$18((ApiResult) obj);
  }

  public DemandDetailsActivityAction18(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
