/*
 * Forwards each value this stateless Action1 receives to a static EditNickNameActivity method as a
 * Throwable. Values of other types throw ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class EditNickNameActivityErrorAction3 implements Action1 {
    public EditNickNameActivityErrorAction3() {
    }

    private void invoke(Object object) {
        EditNickNameActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_EditNickNameActivity_lambda$3((Throwable)object);
    }

    @Override
    public final void call(Object object) {
        this.invoke(object);
    }
}
