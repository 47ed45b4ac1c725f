/*
 * One tab of the order list. The status type comes from the fragment arguments; orders are queried
 * on every resume and on pull-to-refresh, and the page shows either the list or an empty message.
 * An empty result and a failure are handled the same way: after a one-tick countdown the empty
 * view is shown. Tapping an order opens its detail screen with that OrderBean.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.dingdan.dingdanxiangqing.DingdanxiangqingActivity;
import com.jaldavex.dpawn.adapter.DingdanAdapter;
import com.jaldavex.dpawn.data.bean.OrderBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class DingdanFragment extends BaseFragment<DingdanContract.View, DingdanContract.Presenter> implements DingdanContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    DingdanAdapter adapter;

    Disposable disposable;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_message)
    TextView empty_message;

    /**
     * Kept as a string because the presenter's query takes every parameter as text.
     */
    private String pageSize = "10";
    /**
     * Only ever set to 1, and load-more is disabled, so each query asks for the first page of ten.
     */
    private int pageNo = 1;
    /**
     * Status type from the arguments; 0 means all orders and is sent as an empty status.
     */
    int state = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lce_list;
    }

    /**
     * Type and amount go into the arguments Bundle so the framework can restore them when it
     * recreates the fragment.
     */
    public static final DingdanFragment newInstance(int type, String amount) {
        DingdanFragment fragment = new DingdanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("amount", amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    public DingdanContract.Presenter createPresenter() {
        return new DingdanPresenter(Injection.provideDingdanUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filled in here for the refresh listener; onResume reads the arguments directly instead.
        state = getArguments().getInt("type");
        empty_message.setText("还没有订单呦");

        adapter = new DingdanAdapter(getActivityContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // Maps the type to a status string, for example 0 gives "" and 2 gives "2", after
                // resetting to the first page.
                getPresenter().queryMyOrder(state == 0 ? "" : "" + state, "" + pageNo, pageSize);
            }
        });
        smartRefreshLayout.setEnableLoadmore(false);

        adapter.setAdapterItemListener(new AdapterItemListener<OrderBean>() {
            @Override
            public void onItemClickListener(OrderBean data, int position, int id, android.view.View view) {
                startActivity(DingdanxiangqingActivity.class, data);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from the detail screen shows
        // current orders.
        getPresenter().queryMyOrder(getArguments().getInt("type") == 0 ? "" : "" + getArguments().getInt("type"), "" + pageNo, pageSize);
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
    public void getDataSuccess(List<OrderBean> data) {
        // A null or empty list takes the same path as a failure and ends on the empty view.
        if (data == null || data.size() == 0) {
            getDataFail();
        } else {
            adapter.setDatas(data);
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            // The adapter's data is replaced first; notifyDataSetChanged then redraws the rows
            // from it.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void endRefresh() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void getDataFail() {
        // The empty state is applied in doFinally once the countdown ends; doOnSubscribe keeps the
        // newest subscription so onDestroy can dispose it.
        RxCountDown.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                DingdanFragment.this.disposable = disposable;
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }).subscribe();
    }
}
