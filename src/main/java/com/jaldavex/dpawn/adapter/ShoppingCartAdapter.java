/*
 * Binds shopping cart entries to list rows built on BaseQuickAdapter, each showing image, name,
 * option, price, quantity and a checkbox, and hands every user action back to two callback
 * interfaces set by the host. Checking a box writes the new state into the entry in mData and then
 * calls CheckInterface.checkGroup. The plus and minus controls call
 * ModifyCountInterface.doIncrease and doDecrease. The delete icon calls childDelete only after the
 * user confirms in a dialog. Both interfaces must be set before any row is tapped, and two flags,
 * isShow and isShoucang, decide which controls each row shows.
 */
package com.jaldavex.dpawn.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.util.Glide4Engine;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean, ShoppingCartAdapter.ViewHolder> {
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    /**
     * Starts true, so checkboxes show until setShow(false) is called.
     */
    private boolean isShow = true;
    /**
     * When true it wins over isShow for the checkbox and also hides the option text, count
     * controls and delete icon.
     */
    private boolean isShoucang = false;
    private Context context;

    /**
     * Every row uses item_shopping_cart_layout; the context is kept for image loading and for
     * building the delete dialog.
     */
    public ShoppingCartAdapter(Context context) {
        super(R.layout.item_shopping_cart_layout);
        this.context = context;
    }

    public void setShow(boolean show) {
        isShow = show;
        // Rebinds all rows so the new checkbox visibility applies at once.
        notifyDataSetChanged();
    }

    /**
     * Unlike setShow, this does not refresh the list; only rows bound after the call hide the
     * checkbox, option text, count controls and delete icon.
     */
    public void setShoucang(boolean show) {
        isShoucang = show;
    }

    @Override
    protected void convert(ViewHolder holder, ShoppingCartBean shoppingCartBean) {
        // The click listeners below read the row's position when they run, so each callback gets
        // the row's current position even after the list has shifted since it was bound.
        boolean chooseStatus = shoppingCartBean.isChoosed();
        // Set on both branches because rows are recycled and would otherwise keep the previous
        // entry's check state.
        if (chooseStatus) {
            holder.ckOneChose.setChecked(true);
        } else {
            holder.ckOneChose.setChecked(false);
        }
        if (isShow) {
            holder.ckOneChose.setVisibility(View.VISIBLE);
        } else {
            holder.ckOneChose.setVisibility(View.GONE);
        }
        // Runs after the isShow step, so with isShoucang true the checkbox is gone whatever isShow
        // says; with it false the checkbox keeps what isShow set, while the other three controls
        // are shown again.
        if (isShoucang) {
            holder.ckOneChose.setVisibility(View.GONE);
            holder.news.setVisibility(View.GONE);
            holder.cart_num.setVisibility(View.GONE);
            holder.tvCommodityDelete.setVisibility(View.GONE);
        } else {
            holder.news.setVisibility(View.VISIBLE);
            holder.cart_num.setVisibility(View.VISIBLE);
            holder.tvCommodityDelete.setVisibility(View.VISIBLE);
        }
        // Only goods status 11 shows the shopstate view and any other value hides it, again set on
        // both branches because rows are recycled.
        if (shoppingCartBean.getGoodsStatus() == 11) {
            holder.shopstate.setVisibility(View.VISIBLE);
        } else {
            holder.shopstate.setVisibility(View.GONE);
        }
        String attribute = shoppingCartBean.getOptionName();
        holder.tvCommodityAttr.setText(attribute);
        holder.tvCommodityName.setText(shoppingCartBean.getName());
        holder.tvCommodityPrice.setText("¥ " + shoppingCartBean.getPrice());
        // Concatenation turns the count into text before it reaches setText.
        holder.tvCommodityShowNum.setText(shoppingCartBean.getNum() + "");
        holder.news.setText(shoppingCartBean.getOptionName());
        Glide4Engine.loadImage(context, holder.ivShowPic, shoppingCartBean.getImage());
        holder.ckOneChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated first, so checkGroup already sees the new state if it reads
                // the list.
                mData.get(holder.getAdapterPosition()).setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(holder.getAdapterPosition(), ((CheckBox) v).isChecked());
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count view is passed too; the callbacks redraw the row through the adapter.
                modifyCountInterface.doIncrease(holder.getAdapterPosition(), holder.tvCommodityShowNum);
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(holder.getAdapterPosition(), holder.tvCommodityShowNum);
            }
        });
        holder.tvCommodityDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap; the negative button only closes it, and
                // nothing is removed unless the positive button is pressed.
                AlertDialog alert = new AlertDialog.Builder(context).create();
                alert.setTitle("操作提示");
                alert.setMessage("您确定要将这些商品从购物车中移除吗？");
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                LogUtils.e(holder.getAdapterPosition() + "asdfasfdasfdasdfsdf");
                                modifyCountInterface.childDelete(holder.getAdapterPosition());//删除目标item
                            }
                        });
                alert.show();
            }
        });
    }

    /**
     * Looks up every view once per row so convert can reach them as fields; all these ids must
     * exist in item_shopping_cart_layout.
     */
    class ViewHolder extends BaseViewHolder {
        CheckBox ckOneChose;
        ImageView ivShowPic;
        TextView tvCommodityName;
        TextView tvCommodityAttr;
        TextView tvCommodityPrice;
        ImageView tvCommodityDelete;
        TextView tvCommodityShowNum, shopstate;
        TextView ivAdd, ivSub;
        LinearLayout cart_num;
        TextView news;

        public ViewHolder(View itemView) {
            super(itemView);
            ckOneChose = itemView.findViewById(R.id.ck_chose);
            news = itemView.findViewById(R.id.news);
            ivShowPic = itemView.findViewById(R.id.iv_show_pic);
            cart_num = itemView.findViewById(R.id.cart_num);
            shopstate = itemView.findViewById(R.id.shopstate);
            ivSub = itemView.findViewById(R.id.iv_sub);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommodityAttr = itemView.findViewById(R.id.tv_commodity_attr);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            tvCommodityShowNum = itemView.findViewById(R.id.tv_commodity_show_num);

            tvCommodityDelete = itemView.findViewById(R.id.tv_commodity_delete);
        }
    }

    //复选框接口
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position 元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    //改变数量的接口
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView);

        void doDecrease(int position, View showCountView);

        /**
         * Called only from the confirmed delete dialog, with the row's position read at the moment
         * of confirmation.
         */
        void childDelete(int position);
    }

    /**
     * Must be set before any checkbox is tapped, since the click listener calls it with no default
     * in place.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

}
