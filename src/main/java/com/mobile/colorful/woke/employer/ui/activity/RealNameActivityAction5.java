/*
 * Calls a static RealNameActivity method with no arguments on each Action0 call; it captures no
 * state, so every instance behaves the same.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class RealNameActivityAction5 implements Action0 {
  private final void invoke() {
    RealNameActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_RealNameActivity_lambda$5();
  }

  public RealNameActivityAction5() {
  }

  @Override
  public final void call() {
    invoke();
  }
}
