/*
 * Load result callback carrying a typed item list, or a failure.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import java.util.List;

public abstract interface PagingLoadGenericCallBack<T> {
    public abstract void onFailed();

    public abstract void onSuccess(List<T> list);
}
