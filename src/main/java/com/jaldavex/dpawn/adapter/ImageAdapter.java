/*
 * Shows Brand items as images only: convert passes each brand's image value and the row's iv_view
 * to Glide4Engine, together with the context stored by the constructor. The list is handed in at
 * construction and is marked as allowed to be null.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Brand;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {
    Context context;

    public ImageAdapter(@Nullable List<Brand> data,Context context) {
        super(R.layout.item_image,data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Brand brand) {
        Glide4Engine.loadImage(context, baseViewHolder.getView(R.id.iv_view),brand.getImage());
    }
}
