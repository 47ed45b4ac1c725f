/*
 * Binds each OrderBean into an item_dingdan card with the order number, a status label from
 * DingdanActivity.titles, the item count, the money and an action area that depends on the status.
 * Each card holds a nested list of the order's goods, drawn by a new GoodsAdapter with its diyajia
 * part hidden. A click on the card and a click on any of its goods both report the order with id
 * -1 to the listener inherited from BaseRecyclerAdapter.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.DingdanActivity;
import com.jaldavex.dpawn.data.bean.GoodsListBean;
import com.jaldavex.dpawn.data.bean.OrderBean;

import java.util.List;

public class DingdanAdapter extends BaseRecyclerAdapter<OrderBean> {

    Context context;

    public DingdanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final OrderBean data) {
        int orderStatus = data.getOrderStatus();
        holder.getView(R.id.dingdanhao, TextView.class).setText(data.getOrderNumber());
        // orderStatus is used directly as an index into titles. A value outside that array's range
        // throws. For example, status 3 shows titles[3].
        holder.getView(R.id.zhuangtai, TextView.class).setText(DingdanActivity.titles[orderStatus]);
        holder.getView(R.id.count, TextView.class).setText("共计" + data.getNum() + "件商品");
        holder.getView(R.id.money, TextView.class).setText(data.getOrderMoney());
        // Statuses 1 and 3 show the state view and set the button text to "去支付" or "确认收货".
        // Statuses 2, 4, 5 and 6 hide it. Any other value leaves the state view as the recycled
        // holder had it.
        switch (orderStatus) {
            case 1:
                holder.getView(R.id.state).setVisibility(View.VISIBLE);
                holder.getView(R.id.submit, TextView.class).setText("去支付");


                break;
            case 2:
                holder.getView(R.id.state).setVisibility(View.GONE);

                break;
            case 3:
                holder.getView(R.id.state).setVisibility(View.VISIBLE);
                holder.getView(R.id.submit, TextView.class).setText("确认收货");


                break;
            case 4:
                holder.getView(R.id.state).setVisibility(View.GONE);
                break;
            case 5:
                holder.getView(R.id.state).setVisibility(View.GONE);
                break;
            case 6:
                holder.getView(R.id.state).setVisibility(View.GONE);
                break;
        }
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every click on the card reports id -1, whatever part of the card was
                    // touched.
                    adapterItemListener.onItemClickListener(data, holder.getAdapterPosition(), -1, holder.itemView);
                }
            });
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler_view, RecyclerView.class);
        GoodsAdapter adapter = new GoodsAdapter(context);
        // Turns off the diyajia part that GoodsAdapter shows by default. It must be set before the
        // data is set.
        adapter.setDiyajia(false);
        adapter.setDatas(data.getGoodsList());
        recyclerView.setAdapter(adapter);
        // The nested list never scrolls itself, so the goods move with their order card.
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A tap on a product is passed on as a tap on its whole order. Here the outer listener is
        // checked at tap time, while the card's own click listener is attached only if a listener
        // exists at bind time.
        adapter.setAdapterItemListener(new AdapterItemListener<GoodsListBean>() {
            @Override
            public void onItemClickListener(GoodsListBean object, int position, int id, View view) {
                if (hasItemListener()) {
                    adapterItemListener.onItemClickListener(data, holder.getAdapterPosition(), -1, holder.itemView);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, OrderBean data, List<Object> payloads) {

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_dingdan, viewGroup, false));
    }

}
