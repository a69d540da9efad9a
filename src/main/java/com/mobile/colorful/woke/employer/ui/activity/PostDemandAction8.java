/*
 * RxJava Action0 without state that calls the static
 * PostDemandActivity.PostHandler.onPostHandlerAction whenever it is invoked.
 */
package com.mobile.colorful.woke.employer.ui.activity;

import rx.functions.Action0;

final class PostDemandAction8 implements Action0 {
    private final void dispatch() {
        PostDemandActivity.PostHandler.onPostHandlerAction();
    }

    public PostDemandAction8() {
    }

    @Override
    public final void call() {
        dispatch();
    }
}
