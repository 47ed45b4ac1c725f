/*
 * Fragment that shows HomeTypeAdapter items in a two-column grid under one inflated header view,
 * with its presenter built from a use case supplied by Injection. All list setup runs once in
 * onViewCreated, after super.onViewCreated.
 */
package com.jaldavex.dpawn.activity.tuijian;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.widget.FullyGridLayoutManager;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.HomeTypeAdapter;

public class TuiJianFragment extends BaseFragment<TuiJianContract.View, TuiJianContract.Presenter> implements TuiJianContract.View {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tui_jian;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeTypeAdapter homeTypeAdapter=new HomeTypeAdapter(getActivityContext());
        // The header is inflated with a null parent and attachToRoot false, so the adapter places
        // it rather than the inflater. The 0 and 1 are passed to addHeaderView unchanged.
        homeTypeAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.heand_view,null,false), 0, 1);
        recycleview.setAdapter(homeTypeAdapter);
        // A span count of 2 lays the items out two per row.
        recycleview.setLayoutManager(new FullyGridLayoutManager(getContext(),2));
        recycleview.setItemAnimator(new DefaultItemAnimator());
    }



    @NonNull
    @Override
    public TuiJianContract.Presenter createPresenter() {
        // Each call creates a new presenter around the use case from
        // Injection.provideTuiJianUseCase.
        return new TuiJianPresenter(Injection.provideTuiJianUseCase());
    }

    @Override
    public Context getActivityContext() {
        // getActivity returns null while the fragment is not attached, so callers get null then.
        return getActivity();
    }



}
