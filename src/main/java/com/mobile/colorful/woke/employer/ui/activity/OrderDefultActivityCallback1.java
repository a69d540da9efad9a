/*
 * Forwards each value that this RxJava Action1 receives to onUser1 of the stored
 * OrderDefultActivity, after casting the value to User.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class OrderDefultActivityCallback1 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value that is not a User throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((OrderDefultActivity) target).onUser1((com.mobile.colorful.woke.employer.entity.User) arg);
  }

  public OrderDefultActivityCallback1(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
