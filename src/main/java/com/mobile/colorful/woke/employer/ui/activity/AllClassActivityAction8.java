/*
 * Routes a Throwable received through RxJava's Action1 to an AllClassActivity handler that differs
 * from the ones its sibling actions call.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class AllClassActivityAction8 implements Action1 {
  private final Object allClassActivity;

  private final void invoke(Object obj) {
    ((AllClassActivity) this.allClassActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$8((Throwable) obj);
  }

  public AllClassActivityAction8(Object allClassActivity) {
    this.allClassActivity = allClassActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
