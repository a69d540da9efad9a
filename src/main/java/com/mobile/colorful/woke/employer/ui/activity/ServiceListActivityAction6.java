/*
 * Calls a third parameterless ServiceListActivity handler, separate from those of Action3 and
 * Action11, on each Action0 call.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class ServiceListActivityAction6 implements Action0 {
  /**
   * Keeps the activity reachable for as long as this action is referenced.
   */
  private final Object serviceListActivity;

  private final void invoke() {
    ((ServiceListActivity) this.serviceListActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_ServiceListActivity_lambda$6();
  }

  public ServiceListActivityAction6(Object serviceListActivity) {
    this.serviceListActivity = serviceListActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
