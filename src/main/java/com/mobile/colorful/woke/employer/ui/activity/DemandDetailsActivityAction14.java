/*
 * Runs a parameterless handler of the stored DemandDetailsActivity each time RxJava invokes this
 * Action0.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class DemandDetailsActivityAction14 implements Action0 {
  private final Object demandDetailsActivity;

  private final void invoke() {
    ((DemandDetailsActivity) this.demandDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDetailsActivity_lambda$14();
  }

  /**
   * Only stores the activity; nothing runs until call.
   */
  public DemandDetailsActivityAction14(Object demandDetailsActivity) {
    this.demandDetailsActivity = demandDetailsActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
