/*
 * Drives an indexable brand list with two kinds of rows. Index headers use item_comtacts_title and
 * show the index string in tv_index. Content rows use item_contacts_content and show the brand's
 * name in tv_title. The library decides which holder to create and calls the matching bind method
 * with either the header string or the Brand.
 */
package com.jaldavex.dpawn.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Brand;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BrandAdapter extends IndexableAdapter<Brand> {


    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comtacts_title, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_content, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        // StringUtils.isEmpty counts both null and "" as empty, so a header with no title
        // collapses. setText still runs afterwards, so a recycled holder never keeps an earlier
        // letter.
        if (StringUtils.isEmpty(indexTitle)) {
            vh.tv.setVisibility(View.GONE);
        } else {
            vh.tv.setVisibility(View.VISIBLE);
        }
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Brand entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tv_title.setText(entity.getName());
    }


    /**
     * Looks up tv_index once per inflated view, so later binds reuse it.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Only tv_title is looked up, and it is the only view that onBindContentViewHolder uses.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_content;

        public ContentVH(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

}
