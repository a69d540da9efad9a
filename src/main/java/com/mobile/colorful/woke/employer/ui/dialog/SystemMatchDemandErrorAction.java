/*
 * Rx Action1 that casts the emitted item to Throwable and passes it to the static
 * SystemMatchDemandDialog.onMatchError; it keeps no state.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import rx.functions.Action1;

final class SystemMatchDemandErrorAction implements Action1 {
    public SystemMatchDemandErrorAction() {
    }

    @Override
    public final void call(Object obj) {
        SystemMatchDemandDialog.onMatchError((Throwable) obj);
    }
}
