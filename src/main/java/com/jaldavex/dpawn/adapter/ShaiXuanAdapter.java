/*
 * Renders Attribute options as labels. The option whose id equals the public select field is
 * marked selected and gets the primary background, and every other option gets the black-border
 * background.
 */
package com.jaldavex.dpawn.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Attribute;

public class ShaiXuanAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {
    public String select = "",name="";

    public ShaiXuanAdapter() {
        super(R.layout.item_shaixuan);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attribute attribute) {
        TextView value = baseViewHolder.getView(R.id.value);
        value.setText(attribute.getName());
        // Both states are set on every bind because views are recycled; a null id counts as
        // unselected.
        if (select.equals(attribute.getId())) {
            value.setSelected(true);
            value.setBackground(UIUtils.getDrawable(R.drawable.yuanjiao_primary_bg));
        } else {
            value.setSelected(false);
            value.setBackground(UIUtils.getDrawable(R.drawable.yuanjiao_biankuang_black_4_bg));
        }
    }
}
