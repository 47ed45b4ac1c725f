/*
 * Caches findViewById results per view id, so repeated binds of a recycled row skip the lookup.
 */
package com.eleven.mvp.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder that looks views up by id once and caches them.
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id caches null, so that id is looked up again on every call.
            views.put(id, view);
        }
        return view;
    }

    public <E extends View> E getView(int id, Class<E> clazz) {
        // clazz.cast throws ClassCastException when the view is of another type, and passes a null
        // view through.
        return clazz.cast(getView(id));
    }
}
