/*
 * Shows CateGory entries in item_category_wares rows, each with its name in text_title and its
 * image passed with iv_view to Glide4Engine, using the context given to the constructor along with
 * the list.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.CateGory;

import java.util.List;

public class SecondGoodsAdapter extends BaseQuickAdapter<CateGory,BaseViewHolder> {
    Context context;

    public SecondGoodsAdapter(@Nullable List<CateGory> data,Context context) {
        super(R.layout.item_category_wares,data);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, CateGory category) {
        baseViewHolder.setText(R.id.text_title,category.getName());
        Glide4Engine.loadImage(context, baseViewHolder.getView(R.id.iv_view),category.getImage());
    }
}
