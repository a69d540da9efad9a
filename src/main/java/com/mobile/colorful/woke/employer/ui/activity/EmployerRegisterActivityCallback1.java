/*
 * Forwards each value that this RxJava Action1 receives to onRegisterResult of the stored
 * EmployerRegisterActivity, after casting the value to ApiResult.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class EmployerRegisterActivityCallback1 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value that is not an ApiResult throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((EmployerRegisterActivity) target).onRegisterResult((com.galnera.mobile.common.network.company.result.ApiResult) arg);
  }

  public EmployerRegisterActivityCallback1(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
