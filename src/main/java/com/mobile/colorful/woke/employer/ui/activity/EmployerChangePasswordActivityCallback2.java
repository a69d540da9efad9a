/*
 * Forwards each value that this RxJava Action1 receives to onApiResult2 of the stored
 * EmployerChangePasswordActivity, after casting the value to ApiResult.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class EmployerChangePasswordActivityCallback2 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value of any other type throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((EmployerChangePasswordActivity) target).onApiResult2((com.galnera.mobile.common.network.company.result.ApiResult) arg);
  }

  public EmployerChangePasswordActivityCallback2(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
