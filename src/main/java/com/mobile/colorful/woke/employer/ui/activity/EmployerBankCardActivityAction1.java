/*
 * Routes each value an RxJava Action1 receives, cast to ApiResult, into onBindBankCardResult on
 * the stored EmployerBankCardActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class EmployerBankCardActivityAction1 implements Action1 {
  private final Object employerBankCardActivity;

  /**
   * A type mismatch in either cast throws ClassCastException here.
   */
  private final void invoke(Object obj) {
    ((EmployerBankCardActivity) this.employerBankCardActivity).onBindBankCardResult((ApiResult) obj);
  }

  public EmployerBankCardActivityAction1(Object employerBankCardActivity) {
    this.employerBankCardActivity = employerBankCardActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
