/*
 * Shows a filter screen built at run time from whatever attribute groups arrive, with one titled
 * AutoFlowLayout row per group inside content. onViewCreated requests the groups of id each time
 * it runs. goodsAttributeSuccess caches them in groups and calls initView, which rebuilds the rows
 * and autoFlowLayouts in the same order. submit reads each row's selected view and broadcasts the
 * comma-joined ids and names to ProductListActivity, while clean rebuilds the rows from the cache.
 * Its isAddDangpin mapping is the reverse of ShaixuanFragment's: true runs goodsAttribute2.
 */
package com.jaldavex.dpawn.activity.product.shaixuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.widget.autoflowlayout.AutoFlowLayout;
import com.eleven.mvp.widget.autoflowlayout.FlowAdapter;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.data.bean.Attribute;
import com.jaldavex.dpawn.data.bean.AttributeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:筛选页
 */
public class ShaixuanFragment2 extends BaseFragment<ShaixuanContract.View, ShaixuanContract.Presenter> implements ShaixuanContract.View {


    @BindView(R.id.content)
    LinearLayout content;

    /**
     * One layout per attribute group, in the same order as groups. initView rebuilds this list
     * each time; it is empty until the attributes arrive.
     */
    List<AutoFlowLayout> autoFlowLayouts = new ArrayList<>();
    List<AttributeData> groups;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shaixuan2;
    }

    /**
     * Static, shared by all instances, and separate from ShaixuanFragment.isAddDangpin; set it
     * before the view is created, since requestData reads it then.
     */
    public static boolean isAddDangpin = false;
    public String id = "0";

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // No flag blocks a repeat here, so each view creation fetches again, and the result
        // rebuilds the rows.
        requestData();
    }

    /**
     * Clearing and rebuilding the rows also drops every selection, which is why clean reuses this.
     * Any exception, such as groups still being null, is printed and leaves content empty.
     */
    public void initView() {
        // Resetting autoFlowLayouts together with content keeps the list aligned with the shown
        // rows, which submit depends on.
        content.removeAllViews();
        autoFlowLayouts = new ArrayList<>();
        try {
            for (int i = 0; i < groups.size(); i++) {
                final AttributeData group = groups.get(i);
                // Inflated with a null parent, so the row root's own layout params are dropped,
                // and the MATCH_PARENT params given to addView below apply instead.
                View attrView = getLayoutInflater().inflate(R.layout.view_shaixuan, null);
                TextView tvAttrName = attrView.findViewById(R.id.name);
                tvAttrName.setText(group.getName());
                final AutoFlowLayout<Attribute> autoFlowLayout = attrView.findViewById(R.id.flow_layout);
                autoFlowLayouts.add(autoFlowLayout);

                autoFlowLayout.setTag(i);

                autoFlowLayout.setAdapter(new FlowAdapter<Attribute>(group.getData()) {
                    @Override
                    public View getView(final int position) {
                        View view = LayoutInflater.from(getActivityContext()).inflate(R.layout.item_shaixuan2, null);
                        TextView tvAttrTag = view.findViewById(R.id.item);
                        tvAttrTag.setText(getItem(position).getName());
                        // The option id rides on the text view's tag; submit reads it back with
                        // getTag().toString(), and the text supplies the name.
                        tvAttrTag.setTag(getItem(position).getId());
                        return view;
                    }
                });
                content.addView(attrView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void requestData() {
        if (!StringUtils.isEmpty(id) && getPresenter() != null) {

            if (isAddDangpin) {
                getPresenter().goodsAttribute2(id);
            } else {
                getPresenter().goodsAttribute(id);
            }

        }

    }

    /**
     * Rebuilds from the cached groups without a new request.
     */
    @OnClick(R.id.clean)
    public void clean() {

        initView();
    }



    @OnClick(R.id.submit)
    public void submit() {

        StringBuffer attr_id = new StringBuffer();
        StringBuffer attr_name = new StringBuffer();


        int size = autoFlowLayouts.size();
        for (int i = 0; i < size; i++) {
            AutoFlowLayout<AttributeData> autoFlowLayout = autoFlowLayouts.get(i);
            // Rows with no selection are skipped, so the joined strings cover only chosen rows and
            // keep no positions. Example: id 3 chosen in the first row and id 8 in the third gives
            // "3,8,".
            View selectView = autoFlowLayout.getSelectedView();

            if (selectView != null) {

                attr_id.append(((TextView) (selectView.findViewById(R.id.item))).getTag().toString()).append(",");

                attr_name.append(((TextView) (selectView.findViewById(R.id.item))).getText().toString()).append(",");

            }
        }


        String string_id = attr_id.toString();
        String string_name = attr_name.toString();

        // Drops the trailing comma, so "3,8," becomes "3,8"; with no choice the empty string is
        // sent as it is.
        if (string_id.length() > 1) {
            string_id = string_id.substring(0, string_id.length() - 1);
        }

        if (string_name.length() > 1) {
            string_name = string_name.substring(0, string_name.length() - 1);
        }


        // Same action and keys as ShaixuanFragment, but the extras here are comma-joined Strings,
        // not four-slot String arrays.
        Intent intent = new Intent(ProductListActivity.PRODUCEBROADCAST_ATTRIBUTE);
        intent.putExtra("data", string_id);
        intent.putExtra("name", string_name);
        getActivityContext().sendBroadcast(intent);


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public ShaixuanContract.Presenter createPresenter() {
        return new ShaixuanPresenter(Injection.provideShaixuanUseCase(), Injection.provideShaixuan2UseCase());
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }


    @Override
    public void goodsAttributeSuccess(List<AttributeData> bean) {
        // Replacing groups also changes what clean restores, since clean rebuilds from this list.
        groups = bean;
        initView();
    }
}
