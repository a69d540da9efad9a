/*
 * Sends each ApiResult arriving through Action1.call to another of DemandDetailsActivity's
 * handlers.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DemandDetailsActivityAction22 implements Action1 {
  /**
   * Typed as Object and held for the action's lifetime, which keeps the activity reachable while
   * this action is referenced.
   */
  private final Object demandDetailsActivity;

  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$22((ApiResult) obj);
  }

  public DemandDetailsActivityAction22(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
