/*
 * Lists category names and shows the red marker only on rows whose name equals selectName. The
 * first row ever bound is clicked once through performClick, which fires that row's click listener
 * for the first bound item. After that, firstRowClicked stays true for the life of the adapter.
 */
package com.jaldavex.dpawn.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.CategoryData;

public class CategoryAdapter extends BaseQuickAdapter<CategoryData, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_type_of_goods_name);
    }


    boolean firstRowClicked = false;
    public String selectName = "";

    @Override
    protected void convert(BaseViewHolder helper, CategoryData item) {
        helper.setText(R.id.goods_type_name, item.getName());
        if (!firstRowClicked) {
            firstRowClicked = true;
            helper.itemView.performClick();
        }
        // Rows are matched by name, so every category sharing the selected name is marked. A
        // change to selectName only shows after the rows are bound again.
        if (selectName.equals(item.getName())) {
            helper.getView(R.id.red).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.red).setVisibility(View.GONE);
        }
    }

}
