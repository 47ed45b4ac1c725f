/*
 * Shows one status-filtered, paged list of items and opens a detail screen when an item is tapped.
 * onViewCreated reads the status code, wires the adapter and the refresh listeners, then asks the
 * presenter for page 1. The presenter answers through getDataSuccess or getDataFail, followed by
 * endRefresh. pageNo is shared between the listeners and the success callback: refresh resets it
 * to 1, and each success that leaves items unfetched advances it, so load-more asks for the next
 * page. A failure or an empty total shows the empty view after an RxCountDown, and its Disposable
 * is kept so a later success or onDestroy can cancel it.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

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
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.my.wodedangpin.xiangqing.DangpinxiangqingActivity;
import com.jaldavex.dpawn.adapter.WodedangpinAdapter;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPinModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class WodedangpinFragment extends BaseFragment<WodedangpinContract.View, WodedangpinContract.Presenter> implements WodedangpinContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty_message)
    TextView empty_message;
    @BindView(R.id.empty)
    LinearLayout empty;
    WodedangpinAdapter adapter;
    /**
     * Kept as a string because the presenter takes every paging value as a string.
     */
    private String pageSize = "10";
    /**
     * The 1-based page that the next request will ask for.
     */
    private int pageNo = 1;
    Disposable disposable;
    int type = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_lce_list;
    }

    /**
     * The code travels in the arguments bundle, so it is still there if Android re-creates the
     * fragment. onViewCreated reads it back.
     */
    public final static WodedangpinFragment newInstance(int type,String amount) {
        WodedangpinFragment fragment = new WodedangpinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("amount",amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public WodedangpinContract.Presenter createPresenter() {
        return new WodedangpinPresenter(Injection.provideWodedangpinUseCase());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        empty_message.setText("还没有当品呦");
        // Arguments must have been set through newInstance, otherwise getArguments() returns null
        // here.
        type = getArguments().getInt("type");
        adapter = new WodedangpinAdapter(getActivityContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setBackgroundColor(getActivityContext().getResources().getColor(R.color.line_gray));
        recyclerView.setAdapter(adapter);
        adapter.setAdapterItemListener(new AdapterItemListener<DangPinModel>() {
            @Override
            public void onItemClickListener(DangPinModel data, int position, int id, View view) {
                // Opens the detail screen for the tapped item, keyed by its pawn order id.
                startActivity(DangpinxiangqingActivity.class, data.getPawnOrderId());
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, UIUtils.dp2px(10)));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                pageNo = 1;
                // Code 0 is sent as an empty status and any other code as its digits. For example,
                // type 3 sends "3" and type 0 sends "".
                getPresenter().getData(type==0 ?"" : ""+type,pageNo+"",pageSize);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Uses the page that the last success moved pageNo to. For example, after page 1
                // of 25 items, this asks for page 2.
                getPresenter().getData(type==0 ?"" : ""+type,pageNo+"",pageSize);
            }
        });
        // The first load of page 1 runs once the view exists.
        getPresenter().getData(type==0 ?"" : ""+type,pageNo+"",pageSize);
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
    public void getDataSuccess(CommonListModel<DangPinModel> data) {
        // A countdown left by an earlier failure is cancelled so it cannot hide this answer.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // A total of zero is treated like a failure, so the empty view appears.
        if(data.getTotalCount()==0){
            getDataFail();
        }else{
            if(pageNo==1){
                adapter.setDatas(data.getList());
            }else{
                adapter.addDatas(data.getList());
            }
            // With a total of 25, pages 1 and 2 leave 20 items, which is fewer than 25. pageNo
            // becomes 3 and load-more stays on. After page 3, the count reaches 25 and load-more
            // is switched off.
            if(data.getTotalCount()>adapter.getItemCount()){
                pageNo++;
                smartRefreshLayout.setEnableLoadmore(true);
            }else{
                smartRefreshLayout.setEnableLoadmore(false);
            }
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void endRefresh() {
        // Both indicators are ended because either a pull-to-refresh or a load-more may have
        // started this request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases any countdown still running when the fragment goes away.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void getDataFail() {
        // The subscription is stored in doOnSubscribe so it can be cancelled. The doFinally block
        // hides the list, shows the empty message and turns off load-more. Each call replaces the
        // stored Disposable.
        RxCountDown.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                WodedangpinFragment.this.disposable = disposable;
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
