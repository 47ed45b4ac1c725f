/*
 * Shows product attributes as name and value pairs in item_product_attr rows, with
 * getAttributeName as the label and getOptionName as the value; the list is given once at
 * construction.
 */
package com.jaldavex.dpawn.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Attribute;

import java.util.List;

public class ProduceAttributeAdapter  extends BaseQuickAdapter<Attribute, BaseViewHolder> {
    public ProduceAttributeAdapter(List<Attribute> datas) {
        //有数据
        super(R.layout.item_product_attr,datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Attribute attribute) {
        baseViewHolder.setText(R.id.name,attribute.getAttributeName());
        baseViewHolder.setText(R.id.value,  attribute.getOptionName());
    }
}
