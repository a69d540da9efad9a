/*
 * Forwards each value that this RxJava Action1 receives to onUser4 of the stored
 * MyAccountActivity, after casting the value to User.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class MyAccountActivityCallback4 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value that is not a User throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((MyAccountActivity) target).onUser4((com.mobile.colorful.woke.employer.entity.User) arg);
  }

  public MyAccountActivityCallback4(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
