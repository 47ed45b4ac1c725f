/*
 * Shows the store list in a pull-to-refresh list with load-more turned off. onCreate and every
 * pull call showList on the presenter. It answers with endRefresh, then with either
 * showListSuccess, which fills the adapter and shows the list, or getDataFail. getDataFail runs a
 * one-step countdown and then swaps the list for an empty message. The countdown's Disposable is
 * kept in a field so that a later success or onDestroy can end it.
 */
package com.jaldavex.dpawn.activity.my.mendian;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.MenDianAdapter;
import com.jaldavex.dpawn.data.bean.MenDianBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MenDianActivity extends BaseActivity<MenDianContract.View, MenDianContract.Presenter> implements MenDianContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_message)
    TextView empty_message;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    MenDianAdapter adapter;
    /**
     * Handle of the pending failure countdown, set in doOnSubscribe; null until the first failure.
     */
    Disposable disposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.common_lce_list_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this).title("门店分布").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Text for the empty view that getDataFail reveals.
        empty_message.setText("暂无加盟门店！");
        adapter = new MenDianAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setBackgroundColor(getActivityContext().getResources().getColor(R.color.white));
        recyclerView.setAdapter(adapter);
        // Adds 10 dp padding around the list, plus a decoration whose fourth argument is 10 dp.
        recyclerView.setPadding(UIUtils.dp2px(10), UIUtils.dp2px(10), UIUtils.dp2px(10), UIUtils.dp2px(10));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, UIUtils.dp2px(10)));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().showList();
            }
        });
        smartRefreshLayout.setEnableLoadmore(false);
        // The first load starts at once, without waiting for a pull.
        getPresenter().showList();
    }

    @NonNull
    @Override
    public MenDianContract.Presenter createPresenter() {
        return new MenDianPresenter(Injection.provideMenDianUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showListSuccess(List<MenDianBean> datas) {
        // A countdown left by an earlier failure is cancelled so it cannot hide this list, and
        // visibility is restored because that failure may have hidden the list.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        adapter.setNewData(datas);
        recyclerView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        // Redraws the whole list after setNewData.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void endRefresh() {
        // Closes whichever indicator is running; the presenter calls this on both outcomes.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getDataFail() {
        // doFinally runs when the countdown completes, errors or is disposed. Disposing it early
        // in showListSuccess or onDestroy therefore still runs the block and shows the empty view
        // at that moment, and showListSuccess sets visibility back after disposing.
        RxCountDown.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Stored so the countdown can be ended from outside this chain.
                MenDianActivity.this.disposable = disposable;
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                recyclerView.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
                // Load-more also stays off in the failed state.
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending countdown so it no longer holds the screen.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
