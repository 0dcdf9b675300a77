/*
 * Abstract source of tag views for TagFlowLayout: subclasses build one view per item in getView,
 * and notifyDataChanged tells the registered layout to rebuild.
 */
package org.lorvotec.mall.ui.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list of items.
 */
public abstract class TagAdapter<T> {
    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // Keeps the given list itself, not a copy, so later edits to it show once
        // notifyDataChanged runs; null becomes an empty list.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * Replaces the items; call notifyDataChanged() to rebuild the tags.
     */
    public void setData(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * Package-private and holds a single listener: it is set by TagFlowLayout.setAdapter, and a
     * layout set later replaces an earlier one.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
