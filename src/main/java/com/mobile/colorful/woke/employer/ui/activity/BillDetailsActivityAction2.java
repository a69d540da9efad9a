/*
 * Passes each ApiResult reaching call to a handler on the held BillDetailsActivity.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class BillDetailsActivityAction2 implements Action1 {
  /**
   * Stored as Object and cast to BillDetailsActivity only at call time, so a wrong type fails only
   * then.
   */
  private final Object billDetailsActivity;

  private final void invoke(Object obj) {
    ((BillDetailsActivity) this.billDetailsActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_BillDetailsActivity_lambda$2((ApiResult) obj);
  }

  public BillDetailsActivityAction2(Object billDetailsActivity) {
    this.billDetailsActivity = billDetailsActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
