/*
 * Each call runs a parameterless handler on the held PersonalInfoActivity; no RealNameActivity is
 * involved in this code.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class RealNameCompletedHandler implements Action0 {
  /**
   * Typed as Object and cast to PersonalInfoActivity on every call.
   */
  private final Object personalInfoActivity;

  private final void invoke() {
    ((PersonalInfoActivity) this.personalInfoActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PersonalInfoActivity_lambda$11();
  }

  public RealNameCompletedHandler(Object personalInfoActivity) {
    this.personalInfoActivity = personalInfoActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
