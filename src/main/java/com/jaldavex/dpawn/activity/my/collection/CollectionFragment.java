/*
 * Fragment version of the collected-goods list, with the same cache-first loading, pull-to-refresh
 * and swipe-to-delete flow as CollectionActivity but without a toolbar. It starts the flow in
 * onViewCreated: cached rows from GoodsProvider first, then a presenter request whose result
 * rewrites both the cache and the adapter. Deleting runs through a swipe, a confirmation dialog
 * and the presenter's delete call, then a cache removal and a fresh list request. Its context is
 * the host activity.
 */
package com.jaldavex.dpawn.activity.my.collection;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.DialogUtils;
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

public class CollectionFragment extends BaseFragment<CollectionContract.View, CollectionContract.Presenter> implements CollectionContract.View {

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

    /**
     * Adapter in collection mode; swipe-menu adapter positions index into its rows.
     */
    ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Latest list shown: the cached copy first, then each presenter result, which may be null.
     */
    List<ShoppingCartBean> data;
    int state = 0;


    /**
     * Opts out of the immersion bar; unlike CollectionActivity, this layout has no toolbar to pad.
     */
    @Override
    protected boolean isImmersionBarEnabled() {
        return false;

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate because initData uses the bound views, which exist
        // only once the fragment's view has been created.
        initData();
        getPresenter().goodsCollectionsList();
    }

    protected void initData() {
        message.setText("目前还么有收藏商品呦");
        // Reads the GoodsProvider singleton shared with CollectionActivity, so rows cached by
        // either screen show before the request returns.
        data = GoodsProvider.getInstance().getAll();
        shoppingCartAdapter = new ShoppingCartAdapter(getActivityContext());
        shoppingCartAdapter.setShoucang(true);
        shoppingCartAdapter.setNewData(data);
        shoppingCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsCateGory goodsCateGory = new GoodsCateGory();
                ShoppingCartBean shoppingCartBean = (ShoppingCartBean) adapter.getItem(position);
                // The row's int yyGoodsId becomes the string id of the GoodsCateGory sent to the
                // product page.
                goodsCateGory.setId(shoppingCartBean.getYyGoodsId() + "");
                CollectionFragment.this.startActivity(ProductInfoActivity.class, goodsCateGory);
            }
        });
        // The swipe fields are set when the fragment is constructed, so they are non-null by the
        // time the view exists.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        /** 设置适配器。 */
        recyclerView.setAdapter(shoppingCartAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        // These padding values are raw pixels, not dp.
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
            // Closes the swiped row first, so it closes whether or not the delete is confirmed.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right-side item at index 0, the delete button from swipeMenuCreator, starts
            // a delete.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                DialogUtils.showDeleteDialog("提示", "确定删除该收藏？", getActivityContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CollectionRequestValue rv = new CollectionRequestValue();
                        String[] ids = new String[1];
                        // The delete id is the row's yyGoodsId, as the product page sends it and
                        // the success callback reads it, taken at confirmation time from the
                        // adapter's current data.
                        ids[0] = shoppingCartAdapter.getItem(adapterPosition).getYyGoodsId() + "";
                        rv.setIds(ids);
                        getPresenter().goodsCollectionsDelete(rv);
                    }
                });

            }
        }
    };


    /**
     * Empty body: this fragment never calls goodsCollectionsSave.
     */
    @Override
    public void goodsCollectionsSaveSuccess(ProductListRequestValue rv) {

    }

    @Override
    public void goodsCollectionsListSuccess(List<ShoppingCartBean> data) {
        this.data = data;
        // Each result overwrites the shared cache, so CollectionActivity also starts from it.
        GoodsProvider.getInstance().saveAll(data);

        // On an empty result the adapter keeps its old rows while the list view is hidden behind
        // the empty layout.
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
        // A bean carrying only yyGoodsId goes to the cache's delete, then the list is fetched
        // again instead of the row being removed locally.
        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(id);
        GoodsProvider.getInstance().delete(shoppingCartBean);
        getPresenter().goodsCollectionsList();
    }

    @Override
    public void endRefresh() {
        // Stops both indicators; load-more is disabled, so this ends the pull-to-refresh.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @OnClick(R.id.tv_empty_cart_tobuy)
    void tv_empty_cart_tobuy() {
        startActivity(ProductListActivity.class);
    }


    @NonNull
    @Override
    public CollectionContract.Presenter createPresenter() {
        // The presenter gets two use cases: one for listing collections and one for deleting them.
        return new CollectionPresenter(Injection.provideCollectionUseCase(), Injection.provideCollectionDeleteUseCase());
    }

    @Override
    public Context getActivityContext() {
        // The host activity. getActivity returns null while the fragment is detached, so the
        // adapter and dialogs built with this context need the fragment attached.
        return getActivity();
    }


}
