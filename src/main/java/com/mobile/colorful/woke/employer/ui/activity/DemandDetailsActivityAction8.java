/*
 * Casts the value received by call to Throwable and passes it to a handler on the stored
 * DemandDetailsActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDetailsActivityAction8 implements Action1 {
  /**
   * Declared as Object and cast on every call.
   */
  private final Object demandDetailsActivity;

  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$8((Throwable) obj);
  }

  public DemandDetailsActivityAction8(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
