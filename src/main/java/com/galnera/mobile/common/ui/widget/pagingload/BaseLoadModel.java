/*
 * Contract for a paged data source: the presenter sets the page, calls loadData, then reads the
 * more-data flag and the empty and no-net beans.
 */
package com.galnera.mobile.common.ui.widget.pagingload;

public abstract class BaseLoadModel<T> {
    public abstract boolean isHaveMoveData();

    public abstract void loadData(PagingLoadGenericCallBack<T> callBack);

    public abstract void setCurrPage(int currPage);

    public abstract EmptyDataBean setNoDataBean();

    public abstract EmptyDataBean setNoNetBean();

    public abstract void setPagingLoadPresenter(BaseLoadPresenter presenter);
}
