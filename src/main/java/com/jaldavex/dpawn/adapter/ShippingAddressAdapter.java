/*
 * Lists ShippintAddressBean entries in item_shippingaddress rows with the consignee, the mobile
 * number and the joined address, the last two passed through ResourceUtils.yinCangBankCard. A
 * checkbox in each row is ticked for the default address. When a listener is set, a row tap and a
 * checkbox tap both call onItemClickListener and are told apart by the third argument.
 */
package com.jaldavex.dpawn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.eleven.mvp.util.ResourceUtils;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.ShippintAddressBean;

import java.util.List;

public class ShippingAddressAdapter extends BaseRecyclerAdapter<ShippintAddressBean>{

    @Override
    public void onBindViewHolder(SimpleViewHolder simpleViewHolder, ShippintAddressBean data) {
        simpleViewHolder.getView(R.id.name, TextView.class).setText(data.getConsignee());
        simpleViewHolder.getView(R.id.phonenumber, TextView.class).setText(ResourceUtils.yinCangBankCard(data.getMobile()));
        simpleViewHolder.getView(R.id.address, TextView.class).setText(ResourceUtils.yinCangBankCard(data.getAreaAddress() + data.getDetailAddress()));
        // Only the exact value "Y" ticks the box; a null getDefaultAddress throws.
        simpleViewHolder.getView(R.id.ck_chose, CheckBox.class).setChecked(data.getDefaultAddress().equals("Y"));
        if (hasItemListener())
        {
            simpleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view ) {
                    // Row taps pass 0 as the third argument, with the position read at click time.
                    adapterItemListener.onItemClickListener(data,simpleViewHolder.getAdapterPosition(),0,simpleViewHolder.itemView);
                }
            });
        }
        if (hasItemListener()) {

            simpleViewHolder.getView(R.id.ck_chose,CheckBox.class).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checkbox taps pass -1, so the listener can tell a checkbox tap from a tap on
                    // the rest of the row.
                    adapterItemListener.onItemClickListener(data, simpleViewHolder.getAdapterPosition(), -1, simpleViewHolder.itemView);
                }
            });
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shippingaddress, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder simpleViewHolder, ShippintAddressBean data, List<Object> payloads) {

    }
}
