/*
 * Forwards each value that this RxJava Action1 receives to onError3 of the stored
 * FootPrintActivity$1, after casting the value to Throwable.
 */
package com.mobile.colorful.woke.employer.ui.activity;

final class FootPrintActivity1Callback6 implements rx.functions.Action1 {
  private final Object target;

  /**
   * A value that is not a Throwable throws ClassCastException at this cast.
   */
  private final void invoke(Object arg) {
    ((FootPrintActivity$1) target).onError3((java.lang.Throwable) arg);
  }

  public FootPrintActivity1Callback6(Object target) {
    this.target = target;
  }

  @Override
  public final void call(Object value) {
    invoke(value);
  }
}
