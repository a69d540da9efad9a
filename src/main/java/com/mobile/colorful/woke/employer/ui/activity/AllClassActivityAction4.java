/*
 * Turns each value an RxJava Action1 receives into an ApiResult and forwards it to a handler on
 * the stored AllClassActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class AllClassActivityAction4 implements Action1 {
  private final Object allClassActivity;

  private final void invoke(Object obj) {
    ((AllClassActivity) this.allClassActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$4((ApiResult) obj);
  }

  /**
   * The reference is kept for this object's lifetime, which keeps that activity reachable.
   */
  public AllClassActivityAction4(Object allClassActivity) {
    this.allClassActivity = allClassActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
