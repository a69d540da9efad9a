/*
 * Serves as the retry-click listener for an empty-data view; each onClick runs a static
 * AllClassActivity method, so no activity instance is captured.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.galnera.mobile.common.ui.widget.pagingload.EmptyDataBean;

final class AllClassActivityAction3 implements EmptyDataBean.RetryClickListen {
  private final void invoke() {
    AllClassActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_AllClassActivity_lambda$3();
  }

  public AllClassActivityAction3() {
  }

  @Override
  public final void onClick() {
    invoke();
  }
}
