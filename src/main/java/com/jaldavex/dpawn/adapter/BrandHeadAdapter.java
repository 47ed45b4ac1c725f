/*
 * Supplies a header block for an indexable list. Each header item is a whole List<Brand>, drawn as
 * a three-column grid of brands through a nested RecyclerView and ImageAdapter. Every bind builds
 * a new ImageAdapter and GridLayoutManager for that nested list. A tap on a grid cell calls the
 * listener set through setOnChildItemClickListener with the tapped Brand.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Brand;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class BrandHeadAdapter extends IndexableHeaderAdapter<List<Brand>> {

    /**
     * May stay null, and taps are then ignored. It is read at tap time, so setting it after the
     * header is bound still takes effect.
     */
    OnChildItemClickListener onChildItemClickListener;

    Context context;

    /**
     * index and indexTitle go to the library header, and datas holds one brand list for each
     * header item. context is kept for the nested adapter and its layout manager.
     */
    public BrandHeadAdapter(Context context, String index, String indexTitle, List<List<Brand>> datas) {
        super(index, indexTitle, datas);
        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // Every item in this header returns the same view type, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_head_content, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, List<Brand> entity) {
        ContentVH vh = (ContentVH) holder;
        // A new adapter and layout manager are set on every bind, which replaces whatever a
        // recycled holder had before.
        ImageAdapter imageAdapter = new ImageAdapter(entity, context);
        vh.recycle_gridview.setAdapter(imageAdapter);
        vh.recycle_gridview.setLayoutManager(new GridLayoutManager(context, 3));
        vh.recycle_gridview.setItemAnimator(new DefaultItemAnimator());
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onChildItemClickListener != null)
                    onChildItemClickListener.onChildItemClickListener((Brand) adapter.getItem(position));
            }
        });
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener {
        void onChildItemClickListener(Brand item);
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        RecyclerView recycle_gridview;

        public ContentVH(View itemView) {
            super(itemView);
            recycle_gridview = itemView.findViewById(R.id.recycle_gridview);
        }
    }

}
