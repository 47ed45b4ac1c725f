/*
 * Shows each CateGory as a tile with its name, an image and a price line made by joining detail
 * and display with no separator. For example, detail "10" and display "元" show "10元".
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.CateGory;

public class HomeTypeAdapter extends BaseQuickAdapter<CateGory, BaseViewHolder> {

    Context context;

    public HomeTypeAdapter(Context context) {
        super(R.layout.item_home_type);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateGory item) {
        helper.setText(R.id.text_title, item.getName());
        helper.setText(R.id.text_price, item.getDetail() + item.getDisplay());
        Glide4Engine.loadImage(context, helper.getView(R.id.iv_view), item.getImage());
    }
}
