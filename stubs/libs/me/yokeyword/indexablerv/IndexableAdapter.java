// Stand-in for the indexablerecyclerview library (me.yokeyword.indexablerv), which the registry does not serve.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the title rows (one per index letter) and content rows of an IndexableLayout.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    List<T> getItems() {
        return datas;
    }

    /** Regroups and redraws the layout this adapter is set on. */
    public void notifyDataSetChanged() {
        if (layout != null) layout.rebuild();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition index of entity in the list given to setDatas
         * @param currentPosition  its row in the layout's list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
