// Stand-in for the indexablerecyclerview library (me.yokeyword.indexablerv), which the registry does not serve.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * A block shown above the indexed items: a title row with indexTitle (drawn by the layout's
 * IndexableAdapter) followed by one content row per item, under the index-bar entry index.
 */
public abstract class IndexableHeaderAdapter<T> {
    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    /** View type of this header's content rows; it must differ from other headers' types. */
    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    String getIndex() {
        return index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getItems() {
        return datas;
    }
}
