/*
 * Binds GoodsListBean rows into the item_dangpin layout: an image, the name, the detail, a "￥"
 * price from the unit price and the quantity as "x" plus the count. isDiyajia decides whether
 * diyajia_linear is shown. It is true by default, and DingdanAdapter turns it off. When a listener
 * is present at bind time, clicks report the item, its adapter position and id 0.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.GoodsListBean;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsListBean> {

    /**
     * This flag is read on every bind, so a change only shows after the rows are bound again.
     */
    boolean isDiyajia = true;

    public boolean isDiyajia() {
        return isDiyajia;
    }

    public void setDiyajia(boolean diyajia) {
        isDiyajia = diyajia;
    }

    Context context;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final GoodsListBean data) {
        Glide4Engine.loadImage(context, holder.getView(R.id.iv_show_pic, ImageView.class), data.getImage());
        holder.getView(R.id.tv_commodity_name, TextView.class).setText(data.getName());
        holder.getView(R.id.tv_commodity_attr, TextView.class).setText(data.getDetail());
        // A unit price of 99 shows "￥99".
        holder.getView(R.id.tv_commodity_price, TextView.class).setText("￥"+data.getUnit_price());
        if (isDiyajia) {
            // Both branches set the visibility, so a recycled row never keeps the other state.
            holder.getView(R.id.diyajia_linear).setVisibility(View.VISIBLE);

        }else{
            holder.getView(R.id.diyajia_linear).setVisibility(View.GONE);

        }

        holder.getView(R.id.num, TextView.class).setText("x" + data.getNum());
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterItemListener.onItemClickListener(data, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, GoodsListBean data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as DangpinAdapter, and this adapter also fills diyajia_linear.
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dangpin, viewGroup, false));
    }

}
