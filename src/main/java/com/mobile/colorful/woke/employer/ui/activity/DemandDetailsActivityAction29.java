/*
 * Invokes a no-argument handler on the stored DemandDetailsActivity whenever this Action0 is
 * called.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class DemandDetailsActivityAction29 implements Action0 {
  private final Object demandDetailsActivity;

  /**
   * Casts the held Object to DemandDetailsActivity on each invocation.
   */
  private final void invoke() {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$29();
  }

  public DemandDetailsActivityAction29(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
