/*
 * Binds coupons to rows, filling the name, amount fields, validity period and description from
 * each entry, and forwards row taps to adapterItemListener with id 0.
 */
package com.jaldavex.dpawn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;

import java.util.List;

public class YouHuiQuanAdapter extends BaseRecyclerAdapter<YouHuiQuan> {
    /**
     * Fixed at construction: 0 selects item_youhuiquan for every row and any other value selects
     * item_youhuiquan_yiyong, so one adapter never mixes the two layouts.
     */
    int type;

    public YouHuiQuanAdapter(int type) {
        this.type = type;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return type == 0 ? new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_youhuiquan,
                viewGroup,
                false)) : new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_youhuiquan_yiyong,
                viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, YouHuiQuan data) {
        // Both layouts must contain all five ids looked up here.
        holder.getView(R.id.name, TextView.class).setText(data.getName());
        holder.getView(R.id.redAmount, TextView.class).setText(data.getRedAmount());
        // The period is the add time and the expiry time joined into one string.
        holder.getView(R.id.addTime, TextView.class).setText(data.getAddTime() + " 至 " + data.getExpiredTime());
        // Concatenation turns the amount into text before it reaches setText.
        holder.getView(R.id.amount, TextView.class).setText("" + data.getAmount());
        holder.getView(R.id.description, TextView.class).setText(data.getDescription());

        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterItemListener.onItemClickListener(
                            data,
                            holder.getAdapterPosition(),
                            0,
                            view);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, YouHuiQuan data, List<Object> payloads) {

    }
}
