/*
 * Fragment that lists brands in an IndexableLayout, with a header group of hot brands, loaded
 * through BrandPresenter. onViewCreated configures the layout and adapter and then asks the
 * presenter for data. goodsBrandSuccess later adds the header and fills the adapter. A tap on a
 * list or header brand either broadcasts it under the ProductListActivity brand action or opens
 * ProductListActivity with it, chosen by the onlySendBroad flag set at construction.
 */
package com.jaldavex.dpawn.activity.type.brand;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseFragment;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.adapter.BrandAdapter;
import com.jaldavex.dpawn.adapter.BrandHeadAdapter;
import com.jaldavex.dpawn.data.bean.Brand;
import com.jaldavex.dpawn.data.bean.BrandDataWai;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * The lint suppression covers the constructor with an argument. A fragment recreated by the system
 * goes through the no-argument constructor, so onlySendBroad is false after such a recreation.
 */
@SuppressLint("ValidFragment")
public class BrandFragment extends BaseFragment<BrandContract.View, BrandContract.Presenter> implements BrandContract.View {
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    BrandAdapter adapter;
    /**
     * When true, taps send a broadcast instead of starting ProductListActivity.
     */
    boolean onlySendBroad = false;

    public BrandFragment(boolean onlySendBroad) {
        this.onlySendBroad = onlySendBroad;
    }

    public BrandFragment() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand;
    }

    @Override
    public BrandContract.Presenter createPresenter() {
        return new BrandPresenter(Injection.provideBrandUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        indexableLayout.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Configures the global Pinyin converter with the CnCityDict lexicon before any brand data
        // is added to the layout.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(getContext())));
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);

        // Kept in a field because goodsBrandSuccess fills this same adapter later.
        adapter = new BrandAdapter();
        indexableLayout.setAdapter(adapter);
        indexableLayout.setOverlayStyle_Center();

        // The two position arguments are not used. Only the tapped Brand is forwarded, under the
        // extra key "brand", which any receiving screen must read.
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<Brand>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, Brand entity) {
                if (onlySendBroad) {
                    // The intent carries only the PRODUCEBROADCAST_BRAND action, so any receiver
                    // registered for that action gets the brand. No new screen is opened on this
                    // path.
                    Intent intent = new Intent(ProductListActivity.PRODUCEBROADCAST_BRAND);
                    intent.putExtra("brand", entity);
                    getActivityContext().sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(getActivityContext(), ProductListActivity.class);
                    intent.putExtra("brand", entity);
                    startActivity(intent);
                }
            }
        });
        // Requested last, because the success callback writes into the adapter created above.
        getPresenter().goodsBrand();
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void goodsBrandSuccess(BrandDataWai datas) {
        // The header adapter takes a list of groups.
        List<List<Brand>> hotGroups = new ArrayList<>();
        // hotGroups holds a single inner list, so the header shows one group.
        hotGroups.add(datas.getHot().getData());
        // The header gets a fixed index label and an empty title, with hotGroups as its data.
        BrandHeadAdapter mHeaderAdapter = new BrandHeadAdapter(getActivityContext(), "荐", "", hotGroups);
        // Uses the same two branches as the list listener, so header taps and list taps behave
        // alike.
        mHeaderAdapter.setOnChildItemClickListener(new BrandHeadAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClickListener(Brand entity) {
                if (onlySendBroad) {
                    Intent intent = new Intent(ProductListActivity.PRODUCEBROADCAST_BRAND);
                    intent.putExtra("brand", entity);
                    getActivityContext().sendBroadcast(intent);
                } else {
                    Intent intent = new Intent(getActivityContext(), ProductListActivity.class);
                    intent.putExtra("brand", entity);
                    startActivity(intent);
                }
            }
        });
        indexableLayout.addHeaderAdapter(mHeaderAdapter);
        // The full brand list replaces the adapter's data, and notifyDataSetChanged then redraws
        // the layout.
        adapter.setDatas(datas.getAll().getData());
        adapter.notifyDataSetChanged();
    }

}
