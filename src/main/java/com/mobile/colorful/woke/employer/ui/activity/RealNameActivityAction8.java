/*
 * Stateless Action0 whose call runs a different static RealNameActivity method from the one
 * RealNameActivityAction5 runs; no activity instance is held.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class RealNameActivityAction8 implements Action0 {
  private final void invoke() {
    RealNameActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_RealNameActivity_lambda$8();
  }

  public RealNameActivityAction8() {
  }

  @Override
  public final void call() {
    invoke();
  }
}
