package com.jaldavex.dpawn.activity.my.youhuiquan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.YouHuiQuanAdapter;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.YouHuiQuan;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows a paged YouHuiQuan list for the one type and amount that newInstance stores in its
 * arguments. onViewCreated sets up the adapter and listeners and loads page 1. Pull-to-refresh
 * resets pageNo to 1, and load-more reuses the current pageNo. getDataSuccess advances pageNo only
 * while more items remain. A zero count or an error goes to getDataFail, which shows the empty
 * state once a one-second countdown ends; its Disposable is kept in disposable for getDataSuccess
 * and onDestroy.
 */
public class YouHuiQuanFragment extends BaseFragment<YouHuiQuanContract.View,YouHuiQuanContract.Presenter>implements YouHuiQuanContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_message)
    TextView empty_message;
    @BindView(R.id.empty)
    LinearLayout  empty;

    YouHuiQuanAdapter adapter;

    /**
     * The page size stays a string because the presenter takes every parameter as a string; each
     * page asks for 10 items.
     */
    private String pageSize = "10";
    /**
     * pageNo is the next page to request: 1 after a refresh, and one higher after each page that
     * still leaves items unloaded.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lce_list;
    }

    /**
     * Every getData call reads type and amount back from these arguments, so they must be set
     * through this factory.
     */
    public static final YouHuiQuanFragment newInstance(int type,String amount) {
        YouHuiQuanFragment fragment = new YouHuiQuanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("amount",amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public YouHuiQuanContract.Presenter createPresenter() {
        return new YouHuiQuanPresenter(Injection.provideYouHuiQuanUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        empty_message.setText("还没有数据呦");

        // The adapter gets the same type that is sent as the status, so it can tell which list it
        // is showing.
        adapter = new YouHuiQuanAdapter(getArguments().getInt("type"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setBackgroundColor(getActivityContext().getResources().getColor(R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0,0,0, UIUtils.dp2px(10)));


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Resetting to 1 makes getDataSuccess replace the adapter's items via setDatas
                // rather than append them.
                pageNo = 1;


                getPresenter().getData(getArguments().getInt("type")+"", pageNo + "", pageSize,getArguments().getString("amount"));
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Load-more sends pageNo as getDataSuccess last left it, so no increment is needed
                // here.
                getPresenter().getData(getArguments().getInt("type")+"", pageNo + "", pageSize,getArguments().getString("amount"));

            }
        });

        adapter.setAdapterItemListener(new AdapterItemListener<YouHuiQuan>() {
            @Override
            public void onItemClickListener(YouHuiQuan data, int position, int id, View view) {

                // In choose mode, an available coupon is returned to the caller
                if (getActivity().getIntent().getBooleanExtra("isChose",false) && getArguments().getInt("type") == YouHuiQuanActivity.KEYONG_TYPE){
                    Intent intent = new Intent();
                    intent.putExtra("data",data);

                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();

                }
            }
        });


        // Opening the tab loads its first page.
        getPresenter().getData(getArguments().getInt("type")+"", pageNo + "", pageSize,getArguments().getString("amount"));


    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }



    @Override
    public void getDataSuccess(CommonListModel<YouHuiQuan> data) {

        // A count of 0 is treated the same as a failed request, ending in the empty state.
        if (data.getCount() == 0) {
            getDataFail();
        } else {
            // An empty state still pending from an earlier failure is ended here; the lines below
            // then show the list over it.
            if (disposable != null) disposable.dispose();
            if (pageNo == 1)
                adapter.setDatas(data.getList());
            else
                adapter.addDatas(data.getList());

            // Example with count 25 and an adapter that holds one row per item: page 1 leaves 10 <
            // 25, so pageNo becomes 2; page 2 leaves 20, so pageNo becomes 3; page 3 leaves 25,
            // which is not greater, so load-more is switched off.
            if (data.getCount() > adapter.getItemCount()) {

                pageNo++;

                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                smartRefreshLayout.setEnableLoadmore(false);
            }

            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);

            // The adapter is told to redraw after setDatas or addDatas has changed its items.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void endRefresh() {
        // Both indicators are finished because the request may have come from either the refresh
        // listener or the load-more listener.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }



    /**
     * disposable holds the countdown from the latest getDataFail call and is overwritten by each
     * new call.
     */
    Disposable disposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is disposed only if it is still running; doing so runs its doFinally as
        // well.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public void getDataFail() {

        // Shows the empty state once a one-second countdown ends
        RxCountDown.countdown(1)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable dispos) throws Exception {

                        // The subscription is stored as soon as it starts, so getDataSuccess or
                        // onDestroy can end it before the second has passed.
                        disposable = dispos;
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                        // doFinally runs whether the countdown completes, fails or is disposed, so
                        // these changes also happen when getDataSuccess or onDestroy disposes it.
                        recyclerView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                })
                .subscribe();

    }



}
