/*
 * Implements the no-argument Action0, so each call simply runs one parameterless handler on the
 * stored DemandDescActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class DemandDescActivityAction8 implements Action0 {
  private final Object demandDescActivity;

  /**
   * No value is passed through to the handler.
   */
  private final void invoke() {
    ((DemandDescActivity) this.demandDescActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$8();
  }

  public DemandDescActivityAction8(Object demandDescActivity) {
    this.demandDescActivity = demandDescActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
