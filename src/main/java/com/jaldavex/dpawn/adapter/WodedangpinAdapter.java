/*
 * Shows a list of pawn orders, each row with its order id, a status label and a nested,
 * non-scrolling list of the order's goods fed to a fresh DangpinAdapter. Clicks on the row, or on
 * any goods item inside it, go to the same outer adapterItemListener and are reported as the
 * order, with its current outer position and id 0.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.widget.DividerItemDecoration;
import com.eleven.mvp.widget.FullyLinearLayoutManager;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.DangPinModel;

import java.util.List;

public class WodedangpinAdapter extends BaseRecyclerAdapter<DangPinModel> {
    Context context;

    /**
     * The context feeds each nested adapter, its layout manager and its divider.
     */
    public WodedangpinAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_wodedangpin,
                viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, DangPinModel data) {
        holder.getView(R.id.dingdanhao, TextView.class).setText(data.getPawnOrderId());

        if (!StringUtils.isEmpty(data.getPawnOrderStatus())) {
            // Only a non-empty status is written; one status value is shown under a different
            // label and all others as given.
            holder.getView(R.id.zhuangtai, TextView.class).setText(data.getPawnOrderStatus().equals("典当前") ? "开票中" : data.getPawnOrderStatus());
        }

        RecyclerView recyclerView =
                holder.getView(R.id.recycler_view, RecyclerView.class);
        // A new nested adapter is built on every bind, so a recycled row always shows only the
        // current order's goods.
        DangpinAdapter adapter = new DangpinAdapter(context);
        adapter.setDatas(data.getGoodsList());
        recyclerView.setAdapter(adapter);
        // Vertical scrolling is turned off so the nested list lays out at full height and the
        // outer list does all the scrolling.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A recycled row keeps its divider, so one is added only on the row's first bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL));
        }

        // The listener is checked at bind time, so one set later reaches only rows bound after it.
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterItemListener.onItemClickListener(
                            data,
                            holder.getAdapterPosition(),
                            0,
                            holder.itemView);
                }
            });
        }

        if (hasItemListener()) {
            // A tap on a goods item reports the enclosing order rather than the item, the same as
            // a tap on the row.
            adapter.setAdapterItemListener(new AdapterItemListener<DangPin>() {
                @Override
                public void onItemClickListener(DangPin dangpin, int position, int id, View view) {
                    adapterItemListener.onItemClickListener(
                            data,
                            holder.getAdapterPosition(),
                            0,
                            holder.itemView);
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, DangPinModel data, List<Object> payloads) {

    }
}
