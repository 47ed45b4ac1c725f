/*
 * Screen listing the user's collected goods, with pull-to-refresh and swipe-to-delete. On creation
 * it first shows whatever the GoodsProvider singleton holds, then asks the presenter for the
 * server list. Each successful list replaces both the cache and the adapter's rows, or switches to
 * the empty-state layout when the list is null or empty. Deleting runs through the swipe menu, a
 * confirmation dialog and the presenter's delete call, then goodsCollectionsDeleteSuccess drops
 * the id from the cache and fetches the list again. CollectionFragment repeats the same flow.
 */
package com.jaldavex.dpawn.activity.my.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.UIUtils;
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
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.adapter.ShoppingCartAdapter;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionContract.View, CollectionContract.Presenter> implements CollectionContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_empty_cart_tobuy)
    TextView tvEmptyCartTobuy;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.ll_empty_shopcart)
    LinearLayout llEmptyShopcart;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.a)
    View view;

    /**
     * Adapter in collection mode (setShoucang(true)). Its rows are the list that swipe-menu
     * adapter positions refer to.
     */
    ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Latest list shown: the cached copy at start, then each list the presenter delivers. It may
     * be null after an empty response.
     */
    List<ShoppingCartBean> data;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarManager.with(this)
                .title("我的收藏")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // initData must run before the request, because the success callback uses the adapter that
        // initData creates.
        initData();
        getPresenter().goodsCollectionsList();

    }

    /**
     * Wires the list: cached rows first, a click that opens the product page, the swipe menu and
     * its listener, a vertical layout manager, and a refresh listener that fetches the list again.
     */
    protected void initData() {
        message.setText("目前还么有收藏商品呦");
        // Cached rows from the shared GoodsProvider singleton, which CollectionFragment also
        // writes, so earlier results show while the request runs.
        data = GoodsProvider.getInstance().getAll();
        shoppingCartAdapter = new ShoppingCartAdapter(getActivityContext());
        shoppingCartAdapter.setShoucang(true);
        shoppingCartAdapter.setNewData(data);
        shoppingCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product page gets a GoodsCateGory whose id is the row's yyGoodsId as a
                // string; for example, 42 becomes "42".
                GoodsCateGory goodsCateGory = new GoodsCateGory();
                ShoppingCartBean shoppingCartBean = (ShoppingCartBean) adapter.getItem(position);
                goodsCateGory.setId(shoppingCartBean.getYyGoodsId() + "");
                startActivity(ProductInfoActivity.class, goodsCateGory);
            }
        });
        // Both swipe fields are set when the activity is constructed, so they are already non-null
        // here in onCreate.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        /** 设置适配器。 */
        recyclerView.setAdapter(shoppingCartAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // These padding values are raw pixels, so their visual size changes with screen density.
        refreshLayout.setPadding(20, 20, 20, 0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().goodsCollectionsList();
            }
        });

        // goodsCollectionsList takes no page, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadmore(false);

    }


    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The dp_70 dimension, converted to whole pixels for the current density.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext())
                    .setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row before any dialog, so it closes whether or not the delete is
            // confirmed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the single right-side item, index 0, is the delete button added by
            // swipeMenuCreator; any other tap does nothing.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                DialogUtils.showDeleteDialog("提示", "确定删除该收藏？", getActivityContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CollectionRequestValue rv = new CollectionRequestValue();
                        String[] ids = new String[1];
                        // Sends the row's yyGoodsId, which the success callback removes from the
                        // cache, as the single entry of ids. adapterPosition is looked up when the
                        // dialog is confirmed.
                        ids[0] = shoppingCartAdapter.getItem(adapterPosition).getYyGoodsId() + "";
                        rv.setIds(ids);
                        getPresenter().goodsCollectionsDelete(rv);
                    }
                });

            }
        }
    };


    @NonNull
    @Override
    public CollectionContract.Presenter createPresenter() {
        // The presenter gets two use cases: one for listing collections and one for deleting them.
        return new CollectionPresenter(Injection.provideCollectionUseCase(), Injection.provideCollectionDeleteUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Empty body: this screen never calls goodsCollectionsSave.
     */
    @Override
    public void goodsCollectionsSaveSuccess(ProductListRequestValue rv) {

    }

    @Override
    public void goodsCollectionsListSuccess(List<ShoppingCartBean> data) {
        this.data = data;
        // The cache is overwritten with each result as received, so the next start shows the
        // latest list.
        GoodsProvider.getInstance().saveAll(data);

        // On an empty result the adapter is not given the empty list. Its old rows stay in it
        // while the list view is hidden behind the empty layout.
        if (data == null || data.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            llEmptyShopcart.setVisibility(View.VISIBLE);
        } else {
            shoppingCartAdapter.setNewData(data);
            recyclerView.setVisibility(View.VISIBLE);
            llEmptyShopcart.setVisibility(View.GONE);
        }
    }

    @Override
    public void goodsCollectionsDeleteSuccess(int id) {
        // A bean carrying only yyGoodsId is passed to the cache's delete. The list is then fetched
        // again from the presenter instead of the row being removed locally.
        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(id);
        GoodsProvider.getInstance().delete(shoppingCartBean);
        getPresenter().goodsCollectionsList();
    }

    @Override
    public void endRefresh() {
        // Stops both the refresh and the load-more indicators; since load-more is disabled in
        // initData, this ends the pull-to-refresh.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick(R.id.tv_empty_cart_tobuy)
    void tv_empty_cart_tobuy() {
        // The button in the empty layout opens the product list.
        startActivity(ProductListActivity.class);
    }
}
