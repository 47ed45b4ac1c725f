/*
 * Lists Message entries with two row layouts picked by status. getItemViewType maps status "N" to
 * type 1. onCreateViewHolder inflates item_message for type 1 and item_message_yidu for type 0.
 * onBindViewHolder fills in the content, a type label from getTypeName and the time.
 */
package com.jaldavex.dpawn.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eleven.mvp.base.BaseRecyclerAdapter;
import com.eleven.mvp.base.SimpleViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.Message;

import java.util.List;

public class MessageAdapter extends BaseRecyclerAdapter<Message> {


    @Override
    public int getItemViewType(int position) {
        // equals is called on the status itself, so a null status throws; any value other than "N"
        // gets type 0.
        if (getDatas().get(position).getStatus().equals("N")) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, Message data) {
        // The content is parsed as HTML, so markup in it is rendered rather than shown as tags.
        holder.getView(R.id.msgcontent, TextView.class).setText(Html.fromHtml(data.getMsgContent()));
        holder.getView(R.id.msgtype, TextView.class).setText("类型：" + getTypeName(data.getMsgType()));
        holder.getView(R.id.msgtime, TextView.class).setText(data.getMsgTime());
    }


    /**
     * Codes "1" to "11" each map to a fixed label and any other code returns an empty string,
     * which leaves only the prefix on screen. A null type throws, because switching on a null
     * String raises NullPointerException.
     */
    public String getTypeName(String type) {
        String content = "";

        switch (type) {
            case "1":
                content = "信息审核中";
                break;
            case "2":
                content = "信息认证失败";
                break;
            case "3":
                content = "借款申请取消成功";
                break;
            case "4":
                content = "申请审核失败";
                break;
            case "5":
                content = "打款成功";
                break;
            case "6":
                content = "扣款失败";
                break;
            case "7":
                content = "还款成功";
                break;
            case "8":
                content = "逾期提醒";
                break;
            case "9":
                content = "(个推)活动消息";
                break;
            case "10":
                content = "温馨提醒";
                break;
            case "11":
                content = "订单失效";
                break;
            default:
                content = "";
                break;
        }
        return content;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        SimpleViewHolder holder = null;

        switch (viewType) {
            case 0:
                holder = new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_yidu, viewGroup, false));
                break;
            case 1:
                holder = new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false));
                break;
            // Unknown view types fall back to the same layout as type 1.
            default:
                holder = new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder simpleViewHolder, Message data, List<Object> payloads) {

    }
}
