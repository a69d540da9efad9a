/*
 * Rx Action1 that carries a dialog, a TextView and a Button captured at construction and passes
 * them, with each emitted item cast to ApiResult, to the dialog's onMatchResult.
 */
package com.mobile.colorful.woke.employer.ui.dialog;

import android.widget.Button;
import android.widget.TextView;

import com.galnera.mobile.common.network.company.result.ApiResult;

import rx.functions.Action1;

final class SystemMatchDemandResultAction implements Action1 {
    private final Object dialog;
    private final Object textView;
    private final Object button;

    /**
     * Arguments must be given as dialog, text view, button; they are stored untyped, so a swapped
     * order fails only on the cast when a result arrives.
     */
    public SystemMatchDemandResultAction(Object obj, Object obj2, Object obj3) {
        this.dialog = obj;
        this.textView = obj2;
        this.button = obj3;
    }

    @Override
    public final void call(Object obj) {
        ((SystemMatchDemandDialog) this.dialog).onMatchResult((TextView) this.textView, (Button) this.button, (ApiResult) obj);
    }
}
