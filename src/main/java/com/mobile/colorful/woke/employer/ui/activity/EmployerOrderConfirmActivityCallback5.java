/*
 * Keeps a BuyTalentServerDemandModel from construction, and for each emitted User calls the static
 * EmployerOrderConfirmActivity.onDemandUser1 with the model first and the User second.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class EmployerOrderConfirmActivityCallback5 implements rx.functions.Action1 {
  private final Object demandModel;

  private final void invoke(Object arg) {
    EmployerOrderConfirmActivity.onDemandUser1((com.mobile.colorful.woke.employer.entity.BuyTalentServerDemandModel) demandModel, (com.mobile.colorful.woke.employer.entity.User) arg);
  }

  public EmployerOrderConfirmActivityCallback5(Object demandModel) {
    this.demandModel = demandModel;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
