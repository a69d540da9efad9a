/*
 * Runs a parameterless handler of the held ServiceListActivity each time this Action0 is called.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class ServiceListActivityAction11 implements Action0 {
  /**
   * Set once by the constructor and cast on each call.
   */
  private final Object serviceListActivity;

  private final void invoke() {
    ((ServiceListActivity) this.serviceListActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$11();
  }

  public ServiceListActivityAction11(Object serviceListActivity) {
    this.serviceListActivity = serviceListActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
