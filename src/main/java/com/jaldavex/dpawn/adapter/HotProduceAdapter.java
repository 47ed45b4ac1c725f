/*
 * Binds each GoodsCateGory to an item_info row: name, current price, old level, an old price drawn
 * with a line through it, and an image passed to Glide4Engine with the context given at
 * construction. The library calls convert for each item as it is shown, so every field is set
 * again on each bind.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

public class HotProduceAdapter extends BaseQuickAdapter<GoodsCateGory, BaseViewHolder> {
    Context context;

    public HotProduceAdapter(Context context) {
        super(R.layout.item_info);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateGory item) {
        helper.setText(R.id.title, item.getName());
        helper.setText(R.id.price, "￥" + item.getPrice());
        helper.setText(R.id.news, item.getOldLevel());
        helper.setText(R.id.old_price, "￥" + item.getOldPrice());
        TextView oldprice = helper.getView(R.id.old_price);
        TextPaint paint = oldprice.getPaint();
        // setFlags replaces the paint's whole flag set, so anti-aliasing is set again next to the
        // strike-through flag.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // 显示图片的话需要Glide
        Glide4Engine.loadImage(context, helper.getView(R.id.img), item.getImage());

    }
}
