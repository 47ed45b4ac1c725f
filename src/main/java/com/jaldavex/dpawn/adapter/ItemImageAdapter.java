/*
 * Drives a picture grid of BitmapModel items that can hold up to maxCount entries plus an add
 * tile. getItemCount sizes the grid and onBindViewHolder draws the add icon, a bitmap held in
 * memory or an image fetched by URL. The item listener then receives the item and its position.
 * setActivity should be called before binding URL images, since the stored context is what
 * Glide4Engine receives.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.BitmapModel;

import java.util.List;

public class ItemImageAdapter extends BaseRecyclerAdapter<BitmapModel> {

    Context context;
    /**
     * Defaults to 6; a change through setMaxCount takes effect on the next getItemCount call.
     */
    public int maxCount = 6;

    public Context getActivity() {
        return context;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setActivity(Context activity) {
        this.context = activity;
    }


    @Override
    public int getItemCount() {
        // one extra slot for the "add" button while below the limit
        return super.getItemCount() == maxCount ? maxCount : super.getItemCount() < maxCount && super.getItemCount() > 0 ? getDatas().size() + 1 : 1;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BitmapModel bitmap) {
        // A null item is drawn as the add_yello icon.
        if (bitmap == null) {
            holder.getView(R.id.image, ImageView.class).setImageResource(R.mipmap.add_yello);
        } else {



            // An empty or null URL means the model holds its bitmap in memory, so it is set
            // directly instead of being loaded.
            if (StringUtils.isEmpty(bitmap.getUrl())) {
                holder.getView(R.id.image, ImageView.class).setImageBitmap(bitmap.getBitmap());
            } else {

                Glide4Engine.loadImage(context, holder.getView(R.id.image, ImageView.class), bitmap.getUrl());
            }


        }
        if (hasItemListener()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time so the reported position stays
                    // current after the list changes; the item is passed as bound, null included.
                    adapterItemListener.onItemClickListener(bitmap, holder.getAdapterPosition(), 0, holder.itemView);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BitmapModel data, List<Object> payloads) {

    }
}
