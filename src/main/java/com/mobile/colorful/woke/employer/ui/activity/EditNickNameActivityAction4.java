/*
 * Runs a parameterless handler on the held EditNickNameActivity each time this Action0 is called.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class EditNickNameActivityAction4 implements Action0 {
  /**
   * Fixed at construction, and it keeps the activity reachable.
   */
  private final Object editNickNameActivity;

  private final void invoke() {
    ((EditNickNameActivity) this.editNickNameActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_EditNickNameActivity_lambda$4();
  }

  public EditNickNameActivityAction4(Object editNickNameActivity) {
    this.editNickNameActivity = editNickNameActivity;
  }

  @Override
  public final void call() {
    invoke();
  }
}
