/*
 * Keeps a long[] of ids from construction, and for each emitted List calls the static
 * EmployerOrderConfirmActivity.onList1 with the ids first and the List second.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import java.util.List;

final class EmployerOrderConfirmActivityCallback1 implements rx.functions.Action1 {
  private final Object ids;

  private final void invoke(Object arg) {
    EmployerOrderConfirmActivity.onList1((long[]) ids, (List) arg);
  }

  public EmployerOrderConfirmActivityCallback1(Object ids) {
    this.ids = ids;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
