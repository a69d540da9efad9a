// Stand-in for com.birin.gridlistviewadapters.ListGridAdapter, which no registry serves. Not the
// library's code: written from its one caller, PagingLoadPresenter, which empties it with clearList()
// and refills it with addItemsInGrid(items). It lays the items out in rows of a fixed number of
// columns: each list row is one grid row, and getItem(row) gives that row's items.
package com.birin.gridlistviewadapters;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListGridAdapter<T> extends BaseAdapter {

    private final List<T> items = new ArrayList<T>();
    private final int columns;

    public ListGridAdapter(int columns) {
        this.columns = Math.max(1, columns);
    }

    public void clearList() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItemsInGrid(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items.size() + columns - 1) / columns;
    }

    @Override
    public List<T> getItem(int row) {
        return items.subList(row * columns, Math.min(items.size(), (row + 1) * columns));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }
}
