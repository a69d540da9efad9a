/*
 * Bridges an RxJava Action1 to an AllClassActivity: call casts each incoming value to ApiResult
 * and passes it to one handler method on the stored activity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class AllClassActivityAction12 implements Action1 {
  /**
   * Held as Object and cast to AllClassActivity on each call.
   */
  private final Object allClassActivity;

  private final void invoke(Object obj) {
    ((AllClassActivity) this.allClassActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$12((ApiResult) obj);
  }

  public AllClassActivityAction12(Object allClassActivity) {
    this.allClassActivity = allClassActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
