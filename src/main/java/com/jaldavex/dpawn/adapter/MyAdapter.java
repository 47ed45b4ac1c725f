/*
 * Fills each item_my row from a CommonBean: content and name go to two text views, and getImg_res
 * is set as an image resource, so it must hold a valid drawable id rather than a URL.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.CommonBean;

public class MyAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {
    Context context;

    public MyAdapter(Context context) {
        super(R.layout.item_my);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.name, item.getName());
        ImageView img = helper.getView(R.id.img);
        img.setImageResource(item.getImg_res());
    }
}
