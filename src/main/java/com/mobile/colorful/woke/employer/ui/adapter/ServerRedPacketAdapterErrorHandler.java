/*
 * Stateless Action1 that casts each error to Throwable and forwards it to ServerRedPacketAdapter's
 * static method ending in lambda$3. An argument that is not a Throwable throws ClassCastException
 * before that method runs.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class ServerRedPacketAdapterErrorHandler implements Action1 {

    private final void invoke(Object error) {
        ServerRedPacketAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_ServerRedPacketAdapter_lambda$3((Throwable) error);
    }

    public ServerRedPacketAdapterErrorHandler() {
    }

    @Override
    public final void call(Object error) {
        this.invoke(error);
    }
}
