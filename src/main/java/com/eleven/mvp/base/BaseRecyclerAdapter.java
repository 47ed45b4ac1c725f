/*
 * Holds the rows of a RecyclerView list and turns position-based binding into item-based binding
 * for subclasses. Full binds go to onBindViewHolder(holder, data), and partial binds with payloads
 * go to the three-argument variant with the item.
 */
package com.eleven.mvp.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a List of T. Positions past the data (footer or "add" cells of subclasses
 * that count extra rows) are bound with a null item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {
    protected List<T> datas;
    protected AdapterItemListener<T> adapterItemListener;

    public abstract void onBindViewHolder(SimpleViewHolder holder, T data);

    public abstract void onBindViewHolder(SimpleViewHolder holder, T data, List<Object> payloads);

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        onBindViewHolder(holder, getItem(position));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, so the payload variant only ever sees real
        // partial updates.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindViewHolder(holder, getItem(position), payloads);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; subclasses that add footer rows count them on top of this.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        // The list is kept by reference, not copied. Later outside changes to it show only after
        // another notify call.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        // Starts an empty list if setDatas was never called or was given null. The datas argument
        // itself must be non-null for addAll.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        // Appends into the very list that was given to setDatas, so the caller's list grows too.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public boolean hasItemListener() {
        return adapterItemListener != null;
    }

    public void setAdapterItemListener(AdapterItemListener<T> adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }
}
