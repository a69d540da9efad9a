/*
 * Minimal presenter contract: build the root view, start a load, show items.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

import android.view.View;

import java.util.List;

public abstract class BaseLoadPresenter<T> {
    public abstract View initView();

    public abstract void loadData();

    public abstract void showData(List<T> list);
}
