/*
 * Bridges RxJava's Action1 to a DemandDetailsActivity handler that takes an ApiResult; the
 * incoming value is cast before the handler is called.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class DemandDetailsActivityAction27 implements Action1 {
  private final Object demandDetailsActivity;

  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$27((ApiResult) obj);
  }

  public DemandDetailsActivityAction27(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    // All behavior lives in the activity method; this class adds nothing beyond the casts.
    invoke(obj);
  }
}
