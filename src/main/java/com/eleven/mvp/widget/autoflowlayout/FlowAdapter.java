/*
 * Holds the data list for an AutoFlowLayout and leaves view creation to subclasses.
 */
package com.eleven.mvp.widget.autoflowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Supplies the items of an AutoFlowLayout: one view per data item.
 */
public abstract class FlowAdapter<T> {

    private final List<T> data;

    public FlowAdapter(T[] data) {
        // Arrays.asList wraps the array without copying, so getItem reads the array's current
        // contents.
        this(Arrays.asList(data));
    }

    public FlowAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(int position);

    public T getItem(int position) {
        return data.get(position);
    }

    public int getCount() {
        return data.size();
    }
}
