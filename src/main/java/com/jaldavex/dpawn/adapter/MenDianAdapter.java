/*
 * Fills each mendian row: the item's images feed a BaseBannerLayout, and the phone, business hours
 * and a combined address line go to text views.
 */
package com.jaldavex.dpawn.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;
import com.jaldavex.dpawn.data.bean.MenDianBean;

import java.util.ArrayList;
import java.util.List;

public class MenDianAdapter extends BaseQuickAdapter<MenDianBean, BaseViewHolder> {
    Context context;

    public MenDianAdapter(Context context) {
        super(R.layout.mendian);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenDianBean item) {
        BaseBannerLayout banner = helper.getView(R.id.bannerLayout);
        List<String> list = new ArrayList<>();
        // The image values are copied into a plain string list because setImages takes strings; a
        // null getImgs would throw in this loop.
        for (MenDianBean.ImageBean bean : item.getImgs()) {
            list.add(bean.getImage());
        }
        banner.setImages(list);

        helper.setText(R.id.dianhua, item.getContactsPhone());
        helper.setText(R.id.yingyeshijian, item.getBusinessTime());
        // Province, city and street address are joined with no separator, then " -- " and the shop
        // name, so "A", "B", "C" and "D" give "ABC -- D".
        helper.setText(R.id.dizhi, item.getProvince() + item.getCity() + item.getShopAddress() + " -- " + item.getShopName());
    }
}
