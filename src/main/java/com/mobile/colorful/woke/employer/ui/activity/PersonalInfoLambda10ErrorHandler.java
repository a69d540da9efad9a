/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * PersonalInfoActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_PersonalInfoActivity_lambda$10;
 * a non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class PersonalInfoLambda10ErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        PersonalInfoActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_PersonalInfoActivity_lambda$10((Throwable)throwable);
    }

    public PersonalInfoLambda10ErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
