/*
 * Lists the user's bank cards in a pull-to-refresh SwipeMenuRecyclerView. The list is loaded
 * through presenter.getData on every onResume and on each pull, and getDataSuccess replaces the
 * adapter's data. Swiping a card reveals a delete button; after the user confirms, bankUnbind runs
 * with the card id and bankUnBindSuccess reloads the list. The footer opens AddYinHangKaActivity,
 * and returning from it triggers the onResume reload. When the screen is started with isChose set
 * to true, tapping a card returns it as the "data" result instead.
 */
package com.jaldavex.dpawn.activity.my.yinghangka;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.YinHangKaAdapter;
import com.jaldavex.dpawn.data.bean.BankCardModel;
import com.jaldavex.dpawn.data.bean.BankModel;

import java.util.List;

public class YinHangKaActivity extends BaseActivity<YinHangKaContract.View, YinHangKaContract.Presenter>
        implements YinHangKaContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Holds the cards; the swipe menu's adapter position is used as an index into its getDatas().
     */
    YinHangKaAdapter adapter;


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each card row gets a single right-side delete button, R.dimen.dp_70 wide and filling
            // the row height; the "添加银行卡" footer gets none.
            if (viewType == YinHangKaAdapter.FOOT_VIEW) {
                return;
            }
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext())
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加删除菜单


        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swipe menu before the confirm dialog opens, so the row is back in place
            // whichever choice the user makes.
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // Captured now and looked up in the adapter's data only when the user confirms, hence
            // final.
            final int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();

            // Only the right-side menu is ever created, so only right-direction clicks lead to a
            // delete.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {

                DialogUtils.showDeleteDialog("提示", "确定删除该银行卡？", getActivityContext(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Unbinds by the card's id; the row is not removed locally,
                                // because bankUnBindSuccess reloads the whole list.
                                getPresenter().bankUnbind(adapter.getDatas().get(adapterPosition).getId());
                            }
                        });
            }
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yin_hang_ka;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this)
                .title("银行卡")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // This layout contains a submit view that the list screen does not use, so it is hidden.
        findViewById(R.id.submit).setVisibility(View.GONE);

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        adapter = new YinHangKaAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        recyclerView.setBackgroundColor(getActivityContext().getResources().getColor(R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, UIUtils.dp2px(10)));


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull reloads through the presenter, and endRefresh stops the spinner when the
                // presenter calls it.
                getPresenter().getData();
            }
        });

        // Load-more is off because getData returns the whole list in one call.
        smartRefreshLayout.setEnableLoadmore(false);


        adapter.setAdapterItemListener(new AdapterItemListener<BankCardModel>() {
            @Override
            public void onItemClickListener(BankCardModel data, int position, int id, View view) {
                switch (id) {
                    // footer: add a new card
                    case -1:
                        // No result is expected back; a newly added card appears through the
                        // onResume reload.
                        startActivity(AddYinHangKaActivity.class, false);
                        break;
                    // card item: return it when opened for selection
                    case 0:
                        // isChose defaults to false, so tapping a card on a screen opened normally
                        // does nothing.
                        if (getIntent().getBooleanExtra("isChose", false)) {
                            Intent intent = new Intent();
                            // BankCardModel goes into the result Intent directly, so it has to be
                            // Parcelable or Serializable for this putExtra to apply.
                            intent.putExtra("data", data);
                            setResult(RESULT_OK,intent);
                            finish();
                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate covers both the first display and every return from
        // the add screen.
        getPresenter().getData();
    }

    @NonNull
    @Override
    public YinHangKaContract.Presenter createPresenter() {
        return new YinHangKaPresenter(Injection.provideYinHangKaUseCase()
                , Injection.provideYinHangKaUnBindUseCase(),
                Injection.provideAddYinHangKaUseCase(),
                Injection.provideQueryBankListUseCase());
    }

    @Override
    public void endRefresh() {
        // Finishes both indicators without tracking which one is active; load-more is disabled, so
        // in practice this stops the refresh.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void getDataSuccess(List<BankCardModel> datas) {
        // Replaces the whole data set and redraws every row, including the footer.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void bankUnBindSuccess() {
        // Reloads from the server so the list matches the server's state after the unbind.
        getPresenter().getData();
    }

    /**
     * The add-card callback is handled only on AddYinHangKaActivity.
     */
    @Override
    public void addBankCardSuccess() {

    }

    /**
     * The bank list is used only for picking a bank on the add screen, so nothing is done with it
     * here.
     */
    @Override
    public void userQueryBankListSuccess(List<BankModel> datas) {

    }
}
