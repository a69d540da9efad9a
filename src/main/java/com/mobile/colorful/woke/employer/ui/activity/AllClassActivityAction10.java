/*
 * Lets RxJava deliver a value as an Action1 call, casting it to Throwable and handing it to a
 * handler on the held AllClassActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class AllClassActivityAction10 implements Action1 {
  private final Object allClassActivity;

  /**
   * A non-Throwable argument fails the cast here with ClassCastException.
   */
  private final void invoke(Object obj) {
    ((AllClassActivity) this.allClassActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$10((Throwable) obj);
  }

  public AllClassActivityAction10(Object allClassActivity) {
    this.allClassActivity = allClassActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
