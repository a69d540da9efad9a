/*
 * Hands a User delivered through Action1 to a handler on the stored EditNickNameActivity, casting
 * the argument on the way.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import com.mobile.colorful.woke.employer.entity.User;

import rx.functions.Action1;

final class EditNickNameActivityAction5 implements Action1 {
  private final Object editNickNameActivity;

  /**
   * A null argument passes the cast and reaches the handler as null.
   */
  private final void invoke(Object obj) {
    ((EditNickNameActivity) this.editNickNameActivity)._lambda$_com_mobile_colorful_woke_employer_ui_activity_EditNickNameActivity_lambda$5((User) obj);
  }

  public EditNickNameActivityAction5(Object editNickNameActivity) {
    this.editNickNameActivity = editNickNameActivity;
  }

  @Override
  public final void call(Object obj) {
    invoke(obj);
  }
}
