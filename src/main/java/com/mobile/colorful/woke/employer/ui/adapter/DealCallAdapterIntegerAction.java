/*
 * Stateless Action1 that casts each emitted value to Integer and hands it to DealCallAdapter's
 * static method ending in lambda$9. Values that are not Integers fail with ClassCastException
 * before that method runs.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class DealCallAdapterIntegerAction implements Action1 {

    private final void invoke(Object value) {
        DealCallAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_DealCallAdapter_lambda$9((Integer) value);
    }

    public DealCallAdapterIntegerAction() {
    }

    @Override
    public final void call(Object value) {
        this.invoke(value);
    }
}
