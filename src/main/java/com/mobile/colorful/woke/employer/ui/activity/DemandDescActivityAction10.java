/*
 * Casts each value received by this Action1 to Throwable and passes it on to a handler of the
 * stored DemandDescActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class DemandDescActivityAction10 implements Action1 {
  /**
   * Set once in the constructor and never changed.
   */
  private final Object demandDescActivity;

  private final void invoke(Object obj) {
    ((DemandDescActivity) this.demandDescActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$10((Throwable) obj);
  }

  public DemandDescActivityAction10(Object demandDescActivity) {
    this.demandDescActivity = demandDescActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
