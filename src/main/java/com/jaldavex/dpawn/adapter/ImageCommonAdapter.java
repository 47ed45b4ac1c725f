/*
 * Shows BannerList entries as images in item_common_image rows: each bind passes the entry's img
 * value and the iv_view to Glide4Engine, using the context held from construction, so no text or
 * click handling is involved.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BannerList;

import java.util.List;

public class ImageCommonAdapter extends BaseQuickAdapter<BannerList, BaseViewHolder> {
    Context context;

    public ImageCommonAdapter(@Nullable List<BannerList> data,Context context) {
        super(R.layout.item_common_image,data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BannerList banner) {
        Glide4Engine.loadImage(context, baseViewHolder.getView(R.id.iv_view),banner.getImg());
    }
}
