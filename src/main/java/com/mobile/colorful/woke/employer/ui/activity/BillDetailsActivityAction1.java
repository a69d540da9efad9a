/*
 * Delivers a User emitted to this Action1 into a handler of the stored BillDetailsActivity,
 * casting both the held reference and the argument on each call.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class BillDetailsActivityAction1 implements Action1 {
  private final Object billDetailsActivity;

  private final void invoke(Object obj) {
    ((BillDetailsActivity) this.billDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_BillDetailsActivity_lambda$1((User) obj);
  }

  public BillDetailsActivityAction1(Object billDetailsActivity) {
    this.billDetailsActivity = billDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    // Does no work of its own; all effects happen in the activity.
    invoke(obj);
  }
}
