/*
 * Binds DangPin items into item_dangpin rows: an image through Glide4Engine, the name, the detail,
 * a price and the stock as "x" plus the count. When the listener inherited from
 * BaseRecyclerAdapter is present at bind time, a row click reports the item, its adapter position
 * and id 0.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.DangPin;

import java.util.List;

public class DangpinAdapter extends BaseRecyclerAdapter<DangPin> {

    Context context;

    public DangpinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final DangPin data) {
        Glide4Engine.loadImage(context, holder.getView(R.id.iv_show_pic, ImageView.class), data.getImage());
        holder.getView(R.id.tv_commodity_name, TextView.class).setText(data.getName());
        holder.getView(R.id.tv_commodity_attr, TextView.class).setText(data.getDetail());
        // An empty or null price falls back to pawnPrice. For example, price "" and pawnPrice 1500
        // show "1500".
        holder.getView(R.id.tv_commodity_price, TextView.class).setText(StringUtils.isEmpty(data.getPrice()) ? "" + data.getPawnPrice() : data.getPrice());
        // A stock of 3 shows "x3".
        holder.getView(R.id.num, TextView.class).setText("x" + data.getStock());
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right after items above this
                    // one are added or removed.
                    adapterItemListener.onItemClickListener(data, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, DangPin data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dangpin, viewGroup, false));
    }

}
