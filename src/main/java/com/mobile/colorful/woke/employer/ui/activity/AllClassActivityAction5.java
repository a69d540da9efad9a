/*
 * Forwards each value passed to call, cast to Throwable, into a handler on the held
 * AllClassActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class AllClassActivityAction5 implements Action1 {
  private final Object allClassActivity;

  /**
   * A null argument passes the cast unchanged, while any other non-Throwable type throws
   * ClassCastException.
   */
  private final void invoke(Object obj) {
    ((AllClassActivity) this.allClassActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$5((Throwable) obj);
  }

  public AllClassActivityAction5(Object allClassActivity) {
    this.allClassActivity = allClassActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
