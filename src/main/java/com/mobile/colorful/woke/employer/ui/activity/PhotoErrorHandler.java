/*
 * As an RxJava Action1, casts each value it receives to Throwable and passes it to the static
 * PhotoActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_PhotoActivity_lambda$8; a
 * non-Throwable fails with ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action1;

final class PhotoErrorHandler implements Action1 {
    private final void invoke(Object throwable) {
        PhotoActivity._lambda$_com_mobile_colorful_woke_employer_ui_activity_PhotoActivity_lambda$8((Throwable)throwable);
    }

    public PhotoErrorHandler() {}

    @Override
    public final void call(Object throwable) {
        this.invoke(throwable);
    }
}
