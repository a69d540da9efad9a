/*
 * Captures a CallBack and, when call receives a User, invokes a static ConcernShopActivity method
 * with that CallBack and the User; no activity instance is held.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.view.CallBack;
import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class ConcernShopActivityAction1 implements Action1 {
  /**
   * Cast to CallBack on each call.
   */
  private final Object callBack;

  private final void invoke(Object obj) {
    ConcernShopActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_ConcernShopActivity_lambda$1((CallBack) this.callBack, (User) obj);
  }

  public ConcernShopActivityAction1(Object callBack) {
    this.callBack = callBack;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
