/*
 * The fragment asks its presenter for the category tree each time its view is created, and
 * goodsCateGoryTwoSuccess fills the left list. A tap there stores the chosen name in the adapter's
 * selectName, redraws the list and loads that entry's categories into the right grid. A tap in the
 * grid broadcasts the CateGory or opens ProductListActivity with it, as onlySendBroad says.
 * showTitle both hides the toolbar and turns off the immersion bar.
 */
package com.jaldavex.dpawn.activity.type.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eleven.mvp.base.BaseFragment;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.adapter.CategoryAdapter;
import com.jaldavex.dpawn.adapter.SecondGoodsAdapter;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.CategoryData;

import java.util.List;

/**
 * Two-level category list: first-level names on the left, the chosen one's categories in a grid on
 * the right. After recreation the framework uses the no-argument constructor, so it falls back to
 * the main tab's behaviour.
 */
@SuppressLint("ValidFragment")
public class CategoryFragment extends BaseFragment<CategoryContract.View, CategoryContract.Presenter> implements CategoryContract.View {
    /**
     * Both adapters are created in onViewCreated and stay null before it.
     */
    CategoryAdapter categoryAdapter;
    SecondGoodsAdapter secondGoodsAdapter;
    /**
     * False inside a filter panel, where the screen has its own title bar.
     */
    boolean showTitle = true;
    /**
     * When true, tapping a category broadcasts it instead of opening ProductListActivity.
     */
    boolean onlySendBroad = false;

    public CategoryFragment(boolean showTitle, boolean onlySendBroad) {
        this.showTitle = showTitle;
        this.onlySendBroad = onlySendBroad;
    }

    /**
     * With this constructor the title is shown and grid taps open ProductListActivity.
     */
    public CategoryFragment() {

    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return showTitle;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_category;
    }

    @Override
    public CategoryContract.Presenter createPresenter() {
        return new CategoryPresenter(Injection.provideCategoryUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GONE takes the toolbar out of the layout, so the two lists use its space.
        view.findViewById(R.id.toolbar).setVisibility(showTitle ? View.VISIBLE : View.GONE);
        RecyclerView first = view.findViewById(R.id.recycler_view);
        RecyclerView second = view.findViewById(R.id.recycler_view2);
        categoryAdapter = new CategoryAdapter();
        first.setLayoutManager(new LinearLayoutManager(getActivity()));
        first.setAdapter(categoryAdapter);
        // The grid starts with no data until a first-level row is chosen.
        secondGoodsAdapter = new SecondGoodsAdapter(null, getActivity());
        second.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        second.setAdapter(secondGoodsAdapter);
        categoryAdapter.setOnItemClickListener((adapter, v, position) -> {
            CategoryData data = categoryAdapter.getItem(position);
            // The chosen row is recorded by its name, not by its position.
            categoryAdapter.selectName = data.getName();
            // the adapter clicks its first row while binding it, so the redraw waits for that
            first.post(categoryAdapter::notifyDataSetChanged);
            // The grid's data is replaced, not added to, so only the chosen entry's categories
            // show.
            secondGoodsAdapter.setNewData(data.getData());
        });
        secondGoodsAdapter.setOnItemClickListener((adapter, v, position) -> {
            CateGory cateGory = secondGoodsAdapter.getItem(position);
            if (onlySendBroad) {
                // ProductListActivity and EditDangpinActivity read the CateGory from "cateGory".
                Intent intent = new Intent(ProductListActivity.PRODUCEBROADCAST_CATEGORY);
                intent.putExtra("cateGory", cateGory);
                getActivityContext().sendBroadcast(intent);
            } else {
                // getActivityContext() returns getActivity(), which is null once the fragment is
                // detached.
                Intent intent = new Intent(getActivityContext(), ProductListActivity.class);
                intent.putExtra("cateGory", cateGory);
                startActivity(intent);
            }
        });
        // Runs on every view creation, so coming back after the view was destroyed loads the tree
        // again.
        getPresenter().goodsCateGoryTwo();
    }

    @Override
    public Context getActivityContext() {
        // The presenter builds its error handler from this context.
        return getActivity();
    }

    @Override
    public void goodsCateGoryTwoSuccess(List<CategoryData> bean) {
        // Only the left list is set here; the grid is filled by the first-row click the adapter
        // makes while binding.
        categoryAdapter.setNewData(bean);
    }
}
