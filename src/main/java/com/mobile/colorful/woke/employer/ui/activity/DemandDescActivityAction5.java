/*
 * Feeds a User arriving through RxJava's Action1 into a handler on the held DemandDescActivity,
 * casting the argument to User first.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class DemandDescActivityAction5 implements Action1 {
  private final Object demandDescActivity;

  private final void invoke(Object obj) {
    ((DemandDescActivity) this.demandDescActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_DemandDescActivity_lambda$5((User) obj);
  }

  /**
   * Keeps that activity reachable for as long as this action is referenced.
   */
  public DemandDescActivityAction5(Object demandDescActivity) {
    this.demandDescActivity = demandDescActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
