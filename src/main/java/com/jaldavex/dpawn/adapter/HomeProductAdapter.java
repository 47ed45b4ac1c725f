/*
 * Binds HomeProduct cards with the brand name, the detail, an image and a horizontal list of the
 * product's GoodsCateGory entries. initHorizontalList gives each card's inner list a layout
 * manager, spacing, a new HotProduceAdapter, start snapping and the data, in that order. Taps
 * inside an inner list go to the listener passed to the constructor, along with the inner adapter,
 * view and position, so the caller reads the tapped entry from that adapter.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.HomeProduct;

import java.util.List;

public class HomeProductAdapter extends BaseQuickAdapter<HomeProduct, BaseViewHolder> {

    Context context;
    /**
     * May be null, in which case taps in the inner lists are ignored.
     */
    onChildChildItemClickListener onChildChildItemClickListener;

    public HomeProductAdapter(Context context, onChildChildItemClickListener onChildChildItemClickListener) {
        super(R.layout.item_home_product);
        this.context = context;
        this.onChildChildItemClickListener = onChildChildItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProduct item) {

        helper.setText(R.id.name, item.getBrandName());
        helper.setText(R.id.content, item.getDetail());
        helper.setText(R.id.biaoqian, item.getDetail());

        Glide4Engine.loadImage(context, helper.getView(R.id.iv_view), item.getImage());


        RecyclerView recyclerViewHorizontal = helper.getView(R.id.recyclerviewhorizontal);
        List<GoodsCateGory> goodsCateGories = item.getData();

        // Runs on every bind, so a recycled card always gets its own product's entries.
        initHorizontalList(recyclerViewHorizontal, goodsCateGories);

    }

    /**
     * Sets up the horizontal list: 5dp spacing, a new HotProduceAdapter, snapping to the start
     * edge, and then the data. A recycled card's list keeps the spacing and the snapping it got
     * on its first bind.
     */
    public void initHorizontalList(RecyclerView recyclerViewHorizontal, List<GoodsCateGory> goodsCateGories) {
        recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Checking the decoration count keeps the 5dp spacing from stacking up each time a
        // recycled card is bound again.
        if (recyclerViewHorizontal.getItemDecorationCount() == 0)
            recyclerViewHorizontal.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2px(5), UIUtils.dp2px(5), 0, 0));
        HotProduceAdapter hotProduceAdapter =
                new HotProduceAdapter(context);
        hotProduceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is checked at tap time, not when the card is bound.
                if (onChildChildItemClickListener != null) {
                    onChildChildItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        recyclerViewHorizontal.setAdapter(hotProduceAdapter);
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        // An attached snap helper sets the fling listener, and attaching a second one throws
        // IllegalStateException. A null fling listener means none is attached yet.
        if (recyclerViewHorizontal.getOnFlingListener() == null)
            snapHelperStart.attachToRecyclerView(recyclerViewHorizontal);
        // setNewData swaps in this product's list after the adapter is attached.
        hotProduceAdapter.setNewData(goodsCateGories);
    }

    public interface onChildChildItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
