/*
 * Load result callback carrying raw string data, or a failure.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

public abstract interface PagingLoadCallBack {
    public abstract void onFailed();

    public abstract void onSuccess(String data);
}
