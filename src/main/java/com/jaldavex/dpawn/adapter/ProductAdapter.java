/*
 * Binds GoodsCateGory items to item_product rows: text, two prices, an image and a collect icon
 * whose state comes from GoodsProvider. Taps on the collect icon and on the image are registered
 * as child clicks, so the screen that owns the adapter handles them through the library's
 * child-click listener.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;

public class ProductAdapter extends BaseQuickAdapter<GoodsCateGory,BaseViewHolder> {
    Context context;

    public ProductAdapter(Context context) {
        super(R.layout.item_product);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateGory item) {
        helper.addOnClickListener(R.id.collect).addOnClickListener(R.id.img);
        // StringUtils.isEmpty also covers null, so a missing detail or name shows as blank text.
        helper.setText(R.id.content, StringUtils.isEmpty(item.getDetail())?"":item.getDetail());
        helper.setText(R.id.name,StringUtils.isEmpty(item.getName())?"":item.getName());
        helper.setText(R.id.price,"￥"+item.getPrice());
        helper.setText(R.id.news,item.getOldLevel());
        Glide4Engine.loadImage(context, helper.getView(R.id.img), item.getImage());
        helper.setText(R.id.old_price,"￥"+item.getOldPrice());
        TextView oldprice=helper.getView(R.id.old_price);
        TextPaint paint =oldprice.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
        // The id is parsed as an int, so a non-numeric id throws NumberFormatException. Both
        // branches set the icon explicitly, because a recycled row would otherwise keep the
        // previous item's icon.
        if(GoodsProvider.getInstance().isCollection(Integer.parseInt(item.getId())))
        {
            ImageView collect =helper.getView(R.id.collect);
            collect.setImageResource(R.mipmap.collected);
        }else
        {
            ImageView collect = helper.getView(R.id.collect);
            collect.setImageResource(R.mipmap.collect);
        }

    }
}
