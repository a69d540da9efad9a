/*
 * Stateless Action0 whose call runs VipActivity's static access$3900 with no arguments.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class VipActivityAction28 implements Action0 {
  private final void invoke() {
    VipActivity.access$3900();
  }

  public VipActivityAction28() {
  }

  @Override
  public final void call() {
    invoke();
  }
}
