/*
 * Runs a parameterless handler of the held OrderDefultActivity whenever RxJava calls this Action0.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class OrderDefultActivityAction18 implements Action0 {
  /**
   * Stored as Object and cast to OrderDefultActivity on each call.
   */
  private final Object orderDefultActivity;

  private final void invoke() {
    ((OrderDefultActivity) this.orderDefultActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_OrderDefultActivity_lambda$18();
  }

  public OrderDefultActivityAction18(Object orderDefultActivity) {
    this.orderDefultActivity = orderDefultActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
