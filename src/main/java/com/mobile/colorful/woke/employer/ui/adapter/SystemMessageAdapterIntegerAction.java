/*
 * Stateless Action1 that casts each emitted value to Integer and forwards it to
 * SystemMessageAdapter's static method ending in lambda$7. Since it keeps no fields, instances are
 * interchangeable.
 */
package com.mobile.colorful.woke.employer.ui.adapter;

import rx.functions.Action1;

final class SystemMessageAdapterIntegerAction implements Action1 {

    private final void invoke(Object value) {
        SystemMessageAdapter._lambda$_com_mobile_colorful_woke_employer_ui_adapter_SystemMessageAdapter_lambda$7((Integer) value);
    }

    public SystemMessageAdapterIntegerAction() {
    }

    @Override
    public final void call(Object value) {
        this.invoke(value);
    }
}
