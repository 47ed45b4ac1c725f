/*
 * Lists the user's bank cards followed by one extra footer row, with one layout for cards and
 * another for the footer. Card rows show the bank name and the card number passed through
 * ResourceUtils.yinCangBankCard. Both row kinds report clicks through adapterItemListener, with id
 * 0 for a card and -1 for the footer, so one listener can tell them apart.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.util.ResourceUtils;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.BankCardModel;

import java.util.List;

public class YinHangKaAdapter extends BaseRecyclerAdapter<BankCardModel> {
    RequestOptions requestOptions;
    Context context;

    public YinHangKaAdapter(Context context) {
        this.context = context;
        requestOptions = new RequestOptions();
    }

    private static final int NORMAL_VIEW = 0;
    public static final int FOOT_VIEW = 1;//最后一个显示添加银行卡

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with two cards the count is 3, positions 0 and 1
        // are cards and 2 is the footer.
        return position == getItemCount() - 1 ? FOOT_VIEW : NORMAL_VIEW;
    }

    @Override
    public int getItemCount() {
        // One more than the data size so the footer always exists; with no list the count is 1 and
        // the footer is the only row.
        return datas != null ? datas.size() + 1 : 1;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type picks the layout, so the bank_name and bank_card views exist only in
        // NORMAL_VIEW rows.
        return viewType == NORMAL_VIEW ? new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_yinhangka,
                viewGroup,
                false)) : new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_tianjiayinhangka,
                viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BankCardModel data) {
        // The type is recomputed from the holder's position rather than stored, so it follows the
        // same last-row rule as getItemViewType.
        if (getItemViewType(holder.getAdapterPosition()) == NORMAL_VIEW) {
            holder.getView(R.id.bank_name, TextView.class).setText(data.getBankName());
            holder.getView(R.id.bank_card, TextView.class).setText(ResourceUtils.yinCangBankCard(data.getBankCard()));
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
        } else {
            if (hasItemListener()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterItemListener.onItemClickListener(
                                data,
                                holder.getAdapterPosition(),
                                -1,
                                holder.itemView);
                    }
                });
            }
        }

    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, BankCardModel data, List<Object> payloads) {

    }
}
