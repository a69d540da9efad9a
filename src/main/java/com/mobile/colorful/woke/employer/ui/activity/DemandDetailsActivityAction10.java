/*
 * Passes every Throwable that reaches this Action1 to a handler on the held DemandDetailsActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDetailsActivityAction10 implements Action1 {
  private final Object demandDetailsActivity;

  /**
   * The argument is cast first, so null passes through and any non-Throwable throws
   * ClassCastException.
   */
  private final void invoke(Object obj) {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$10((Throwable) obj);
  }

  public DemandDetailsActivityAction10(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
