/*
 * Keeps a long[] of ids from construction, and for each emitted List calls the static
 * EmployerOrderConfirmActivity.onList4 with the ids first and the List second.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import java.util.List;

final class EmployerOrderConfirmActivityCallback4 implements rx.functions.Action1 {
  private final Object ids;

  private final void invoke(Object arg) {
    EmployerOrderConfirmActivity.onList4((long[]) ids, (List) arg);
  }

  public EmployerOrderConfirmActivityCallback4(Object ids) {
    this.ids = ids;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
