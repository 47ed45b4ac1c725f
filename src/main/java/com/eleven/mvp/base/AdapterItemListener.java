/*
 * Implemented by screens and stored by BaseRecyclerAdapter through setAdapterItemListener;
 * subclasses decide when to call it.
 */
package com.eleven.mvp.base;

import android.view.View;

/**
 * Row click callback of a BaseRecyclerAdapter; id tells which part of the row was clicked.
 */
public interface AdapterItemListener<T> {
    void onItemClickListener(T data, int position, int id, View view);
}
