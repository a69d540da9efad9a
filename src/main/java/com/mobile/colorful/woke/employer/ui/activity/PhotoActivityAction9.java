/*
 * Invokes a no-argument handler on the stored PhotoActivity each time this Action0 is called.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class PhotoActivityAction9 implements Action0 {
  private final Object photoActivity;

  private final void invoke() {
    ((PhotoActivity) this.photoActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_PhotoActivity_lambda$9();
  }

  /**
   * Only stores the reference; nothing runs until call.
   */
  public PhotoActivityAction9(Object photoActivity) {
    this.photoActivity = photoActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
