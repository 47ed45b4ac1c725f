/*
 * Shows the pawn items of one pawner, taken from the "data" intent extra, in a paged,
 * pull-to-refresh list whose rows open a right-hand swipe menu for edit and delete. The activity
 * builds request values and hands them to the presenter, which answers through the contract
 * callbacks: goodsSearchGoodslistSuccess fills or extends the adapter, endRefresh stops the
 * refresh indicators, goodsDeleteSuccess reloads from page 1, and getDataFail shows the empty
 * view. pageNo is shared state. Refresh, delete and resume reset it to 1, and it advances only
 * after a page arrives that still leaves items unloaded. Adding or editing an item opens
 * EditDangpinActivity, and the list reloads when this activity resumes.
 */
package com.jaldavex.dpawn.activity.woyaodang.dangpin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eleven.mvp.base.AdapterItemListener;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.widget.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.woyaodang.WoyaodangRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinActivity;
import com.jaldavex.dpawn.activity.woyaodang.editdangpin.EditDangpinSimpleRequestValue;
import com.jaldavex.dpawn.activity.woyaodang.fabudangpin.FabudangpinActivity;
import com.jaldavex.dpawn.adapter.DangpinAdapter;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.Pawner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class DangPinListActivity extends BaseActivity<DangPinListContract.View, DangPinListContract.Presenter> implements DangPinListContract.View {
    private static final String TAG = "ShoppingCartActivity";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.bt_header_right)
    TextView btnEdit;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView dangpinList;
    @BindView(R.id.ll_empty_shopcart)
    LinearLayout ll_empty_shopcart;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.tv_empty_cart_tobuy)
    TextView tv_empty_cart_tobuy;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    private DangpinAdapter dangpinAdapter;
    /**
     * Subscription of the empty-view countdown started in getDataFail, kept so onDestroy can
     * dispose it if it is still running.
     */
    Disposable disposable;
    /**
     * Page size, sent as a string request value: ten items per page.
     */
    private String pageSize = "10";
    /**
     * Next page to request, counting from 1. Load-more sends its current value, so the previous
     * successful load must already have advanced it.
     */
    private int pageNo = 1;
    /**
     * Pawner passed in under the "data" extra. Its id goes with every list request and is handed
     * to EditDangpinActivity, so it must be present before onResume loads.
     */
    Pawner pawner;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_dang_pin_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark font, also set through the Flyme-specific call. titleBar
        // keeps the toolbar clear of the status bar.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pawner = (Pawner) getIntent().getSerializableExtra("data");
        tv_empty_cart_tobuy.setText("添加当品");
        message.setText("还没有当品信息呦");
        // Only configures the adapter and listeners. The first load happens in onResume, which
        // runs after onCreate.
        initData();
    }

    /**
     * Moves on to the publish screen with the same pawner only when the list holds at least one
     * item, then finishes so Back does not return here. An empty list shows a toast instead.
     */
    @OnClick(R.id.submit)
    void submit() {
        if (dangpinAdapter != null) {
            if (dangpinAdapter.getDatas() != null && dangpinAdapter.getDatas().size() > 0) {
                startActivity(FabudangpinActivity.class, pawner);
                finish();
            } else {
                showToast("请先添加当品");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground so changes made in EditDangpinActivity appear,
        // from page 1 so the list is replaced instead of a loaded page being appended again.
        pageNo = 1;
        refreshData();
    }

    /**
     * Builds a request for page pageNo, size pageSize, for this pawner and passes it to the
     * presenter. A reply arrives in goodsSearchGoodslistSuccess, while an error only leads to
     * endRefresh.
     */
    public void refreshData() {
        WoyaodangRequestValue rv = new WoyaodangRequestValue();
        rv.setPage(pageNo + "");
        rv.setLimit(pageSize);
        rv.setPawnerId(pawner.getId());
        getPresenter().goodsSearchGoodslist(rv);
    }

    /**
     * Wires the adapter and list once. A row click opens the editor with that row's item, the
     * swipe menu creator and click listener are attached, and both the pull-down and the load-more
     * listener go through refreshData.
     */
    protected void initData() {
        dangpinAdapter = new DangpinAdapter(getActivityContext());
        dangpinAdapter.setAdapterItemListener(new AdapterItemListener<DangPin>() {
            @Override
            public void onItemClickListener(DangPin data, int position, int id, View view) {
                Intent intent = new Intent(getActivityContext(), EditDangpinActivity.class);
                intent.putExtra("pawnerId", pawner.getId());
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
        dangpinList.setSwipeMenuCreator(swipeMenuCreator);
        dangpinList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        dangpinList.setAdapter(dangpinAdapter);
        dangpinList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        dangpinList.setItemAnimator(new DefaultItemAnimator());
        dangpinList.addItemDecoration(new DividerItemDecoration(getActivityContext(), LinearLayoutManager.VERTICAL));
        // Padding is in pixels: 20 on the left, top and right, none at the bottom.
        smartRefreshLayout.setPadding(20, 20, 20, 0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down starts over from page 1, so goodsSearchGoodslistSuccess replaces the
                // list instead of appending.
                pageNo = 1;
                refreshData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps pageNo as the last success advanced it, so the new page is
                // appended. For example, it is 2 after the first page of 10 out of 25.
                refreshData();
            }
        });
    }

    @OnClick(R.id.bt_header_right)
    void bt_header_right() {
        // Opens the right-hand menu of the first row after closing any open one, so it needs the
        // list to have at least one row.
        dangpinList.smoothCloseMenu();// 关闭所有菜单。
        dangpinList.smoothOpenRightMenu(0);// 打开指定位置的菜单。
    }

    @OnClick({R.id.tv_empty_cart_tobuy, R.id.add})
    void tv_empty_cart_tobuy() {
        // Both the empty-view button and the add button open the editor with only the pawner id
        // and no item, for creating a new one.
        Intent intent = new Intent(getActivityContext(), EditDangpinActivity.class);
        intent.putExtra("pawnerId", pawner.getId());
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    void btn_back() {
        finish();
    }

    // 当Item侧滑创建菜单的时候就会调用该方法
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each button takes the dp_70 dimension as its width and the row's full height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                // The order of addMenuItem calls matters: the click listener maps menu position 0
                // to edit and position 1 to delete.
                SwipeMenuItem addItem = new SwipeMenuItem(getActivityContext())
                        .setBackground(R.color.colorPrimary)
                        .setText("修改")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(addItem); // 添加一个按钮到右侧。
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext())
                        .setBackground(R.color.red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧。
            }
        }
    };

    /**
     * Handles taps on swipe-menu buttons. Only the right-hand menu is built, so only
     * RIGHT_DIRECTION is acted on.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    // Edit opens the editor with the tapped row's item, the same as a plain row
                    // click.
                    Intent intent = new Intent(getActivityContext(), EditDangpinActivity.class);
                    intent.putExtra("pawnerId", pawner.getId());
                    intent.putExtra("data", dangpinAdapter.getItem(adapterPosition));
                    startActivity(intent);
                } else if (menuPosition == 1) {
                    // Delete asks for confirmation first. On confirm it sends a one-element id
                    // array for the row's item, and goodsDeleteSuccess then reloads from page 1.
                    DialogUtils.showDeleteDialog("提示", "确定删除该当品？", getActivityContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EditDangpinSimpleRequestValue rv = new EditDangpinSimpleRequestValue();
                            rv.setIds(new String[]{dangpinAdapter.getItem(adapterPosition).getId()});
                            getPresenter().goodsDelete(rv);
                        }
                    });

                }

            }
        }
    };

    @Override
    public void goodsSearchGoodslistSuccess(CommonListModel<DangPin> data) {
        // Zero on page 1 empties the list and shows the empty view; zero on a later page only ends
        // load-more.
        if (data.getTotalCount() == 0) {
            if (pageNo == 1) {
                dangpinAdapter.setDatas(data.getList());
                getDataFail();
            } else {
                showToast("没有更多了");
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            if (pageNo == 1) {
                dangpinAdapter.setDatas(data.getList());
            } else {
                dangpinAdapter.addDatas(data.getList());
            }
            // getCount is compared with the items now held. With 25 items and pages of 10, page 1
            // leaves 10, so pageNo becomes 2 and load-more stays on. Page 3 brings the adapter to
            // 25, so load-more turns off and pageNo stays 3.
            if (data.getCount() > dangpinAdapter.getItemCount()) {
                pageNo++;
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                smartRefreshLayout.setEnableLoadmore(false);
            }
            // A non-empty result hides the empty view in case an earlier empty load showed it.
            dangpinList.setVisibility(View.VISIBLE);
            ll_empty_shopcart.setVisibility(View.GONE);
        }
    }

    @Override
    public void goodsDeleteSuccess() {
        // Reloads from page 1 so the deleted row disappears and paging restarts over the shorter
        // list.
        pageNo = 1;
        refreshData();
    }

    @Override
    public void getDataFail() {
        // Switches to the empty view only once RxCountDown.countdown(1) ends. doFinally runs the
        // switch whether the countdown completes, errors or is disposed, and the Disposable is
        // stored for onDestroy.
        RxCountDown.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                DangPinListActivity.this.disposable = disposable;
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                dangpinList.setVisibility(View.GONE);
                ll_empty_shopcart.setVisibility(View.VISIBLE);
                // Load-more is turned off so an empty screen cannot request page 2.
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }).subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown from getDataFail if it has not finished.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @NonNull
    @Override
    public DangPinListContract.Presenter createPresenter() {
        // The presenter gets one use case for loading pages and one for deleting items, both from
        // Injection.
        return new DangPinListPresenter(Injection.provideDangPinListUseCase(), Injection.provideDeleteDangpinSimpleUseCase());
    }

    @Override
    public Context getActivityContext() {
        // The activity itself is the context the presenter passes to its error consumer.
        return this;
    }

    @Override
    public void endRefresh() {
        // Stops both indicators, because the same callback ends either a pull-down refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
