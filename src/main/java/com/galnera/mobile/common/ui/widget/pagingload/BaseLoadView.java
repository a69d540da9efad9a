/*
 * View contract: build the root view, toggle further paging, show an empty state.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import android.view.View;

public abstract class BaseLoadView<T> {
    public abstract View initView();

    public abstract void setpStatus(boolean haveMore);

    public abstract void showNoDataView(EmptyDataBean dataObj);
}
