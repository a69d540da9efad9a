/*
 * Invokes one no-argument ServiceListActivity handler whenever RxJava calls this Action0.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class ServiceListActivityAction3 implements Action0 {
  private final Object serviceListActivity;

  /**
   * A constructor argument that is not a ServiceListActivity fails here with ClassCastException.
   */
  private final void invoke() {
    ((ServiceListActivity) this.serviceListActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$3();
  }

  public ServiceListActivityAction3(Object serviceListActivity) {
    this.serviceListActivity = serviceListActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
