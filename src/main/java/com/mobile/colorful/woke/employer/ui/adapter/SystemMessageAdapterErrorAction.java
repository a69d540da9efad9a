/*
 * Stateless Action1 that casts each received error to Throwable and passes it to
 * SystemMessageAdapter.access$3800; other input throws ClassCastException.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class SystemMessageAdapterErrorAction implements Action1 {

    private final void invoke(Object error) {
        SystemMessageAdapter.access$3800((Throwable) error);
    }

    public SystemMessageAdapterErrorAction() {
    }

    @Override
    public final void call(Object error) {
        this.invoke(error);
    }
}
