/*
 * Forwards each value that this RxJava Action1 receives to onError1 of the stored
 * MyAccountActivity, after casting the value to Throwable.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class MyAccountActivityCallback6 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value that is not a Throwable throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((MyAccountActivity) target).onError1((java.lang.Throwable) arg);
  }

  public MyAccountActivityCallback6(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
