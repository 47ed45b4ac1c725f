/*
 * Shows the server's cart list and lets the user select rows, change quantities, save a row to
 * favorites or delete it, with a running total of the selected rows. The server list arrives in
 * shoppingCartListSuccess and is written into CartProvider. refreshShoppCart then refills the
 * adapter from CartProvider's storage, and it also runs on every resume. Quantity changes and
 * deletes go to the server through the presenter first; only their success callbacks change the
 * row and CartProvider, and then statistics recomputes the footer. Selection flags are changed
 * locally and persisted through CartProvider without a server call.
 */
package com.jaldavex.dpawn.activity.shopcart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.DialogUtils;
import com.eleven.mvp.util.MoneyUtils;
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
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.adapter.ShoppingCartAdapter;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import java.util.List;

public class ShopCartFragment extends BaseFragment<ShopCartContract.View, ShopCartContract.Presenter> implements ShopCartContract.View, ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface  {

    private static final String TAG = "ShoppingCartActivity";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView list_shopping_cart;
    @BindView(R.id.tv_show_price)
    TextView tvShowPrice;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.bt_header_right)
    TextView btnEdit;/*右上角编辑按钮*/
    @BindView(R.id.ll_empty_shopcart)
    LinearLayout ll_empty_shopcart;
    @BindView(R.id.jiesuan)
    LinearLayout jiesuan;


    private ShoppingCartAdapter shoppingCartAdapter;

    /**
     * Both totals are rebuilt from scratch by statistics on each call, and only selected rows
     * count toward them.
     */
    private double totalPrice = 0.00;  //所有购物车的总价
    private int totalCount = 0;   //所有购物车的总数量


    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and uses dark status-bar text over the white bar.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f).init();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivEmpty.setImageResource(R.mipmap.empty_shopcart);
        // initData must run before refreshData, because the reply to the list request fills
        // shoppingCartAdapter, which initData creates.
        initData();
        refreshData();



    }

    /**
     * Starts the server fetch; the result comes back through shoppingCartListSuccess and the
     * spinner stops in endRefresh.
     */
    public void refreshData() {
        getPresenter().shoppingCartList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from CartProvider storage rather than the server, so changes saved while away
        // show without a network call.
        refreshShoppCart();
    }


    protected void initData() {
        shoppingCartAdapter = new ShoppingCartAdapter(getActivityContext());
        // Registers this fragment for the adapter's selection and count callbacks, which land in
        // checkGroup, doIncrease and doDecrease.
        shoppingCartAdapter.setCheckInterface(this);/*CheckBox的增减回调*/
        shoppingCartAdapter.setModifyCountInterface(this);/*商品数目的的增减回调*/
        list_shopping_cart.setSwipeMenuCreator(swipeMenuCreator);
        list_shopping_cart.setSwipeMenuItemClickListener(mMenuItemClickListener);
        list_shopping_cart.setAdapter(shoppingCartAdapter);
        list_shopping_cart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // These padding values are pixels, not dp.
        smartRefreshLayout.setPadding(20, 20, 20, 0);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        // Only pull-to-refresh is used, and it reruns the server list request.
        smartRefreshLayout.setEnableLoadmore(false);
    }

    @OnClick({R.id.bt_header_right, R.id.ck_all, R.id.tv_settlement, R.id.btn_back, R.id.tv_empty_cart_tobuy})
    void Click(View v) {
        switch (v.getId()) {
            case R.id.bt_header_right:
                // Closing first leaves at most one menu open; the edit button then reveals row 0's
                // collect and delete items.
                list_shopping_cart.smoothCloseMenu();//关闭所有菜单
                list_shopping_cart.smoothOpenRightMenu(0);//打开第0位的右菜单
                break;
            case R.id.ck_all:
                // The adapter's own list is edited in place, so notifyDataSetChanged redraws every
                // checkbox from the new flags.
                List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();

                // With no rows nothing is changed or saved, but statistics still runs to refresh
                // the footer. Otherwise saveAll rewrites storage from the adapter list so the
                // flags survive the next reload, though it writes nothing while logged out.
                if (shoppingCartBeanList.size() != 0) {
                    //全选和反选
                    if (ckAll.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);

                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);

                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    }
                    //保存到本地
                    CartProvider.getInstance().saveAll(shoppingCartAdapter.getData());
                }

                statistics();
                break;
            case R.id.tv_settlement:
                //结算
                startActivity(OrderSubmitActivity.class);
                break;
            case R.id.tv_empty_cart_tobuy:
                startActivity(ProductListActivity.class);
                break;
        }
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        // The flag is set on the adapter's bean and persisted through update, so refreshShoppCart,
        // which reloads from storage, keeps it.
        shoppingCartBeanList.get(position).setChoosed(isChecked);
        if (isAllCheck())
            ckAll.setChecked(true);
        else
            ckAll.setChecked(false);

        CartProvider.getInstance().update(shoppingCartBeanList.get(position));
        // Redraws only this row; the select-all box was already synced above.
        shoppingCartAdapter.notifyItemChanged(position);
        statistics();


    }

/**
     * 判断是否选择全选
*/

    private boolean isAllCheck() {
        // An empty list counts as all checked, so the select-all box turns on when the cart is
        // empty.
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        for (ShoppingCartBean group : shoppingCartBeanList) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计图标栏
     */

    public void statistics() {

        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        if (isAllCheck())
            ckAll.setChecked(true);
        else
            ckAll.setChecked(false);
        // Resets before summing; otherwise each call would add onto the previous totals.
        totalCount = 0;
        totalPrice = 0.00;

        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(i);
                if (shoppingCartBean.isChoosed()) {
                    // totalCount counts selected rows, not units: two selected rows with num 3 and
                    // 1 show 结算(2).
                    totalCount++;
                    // The price is held as a string and parsed with Double.valueOf, so a price
                    // that is not a number throws here.
                    totalPrice = MoneyUtils.add(totalPrice, MoneyUtils.mul(Double.valueOf(shoppingCartBean.getPrice()),shoppingCartBean.getNum()));
                }
        }
        tvShowPrice.setText("合计:" + MoneyUtils.round(totalPrice,2));
        tvSettlement.setText("结算(" + totalCount + ")");
    }

    @Override
    public void doIncrease(int position, View showCountView) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getNum();
        currentCount++;
        // Example: num 5 with stock 5 gives 6, which exceeds stock, so a toast shows and no
        // request is sent.
        if (currentCount > shoppingCartBean.getStock()) {
            showToast("商品库存不足");
        } else {
            //接口更新
            ShopCartRequestValue rv=new ShopCartRequestValue();
            // The row itself is not changed here; the new count is applied only when
            // shopCartUpdateSuccess receives this request back.
            rv.setId(shoppingCartBean.getId()+"");
            rv.setNum(currentCount+"");
            getPresenter().shopCartUpdate(rv);
        }

    }

    @Override
    public void doDecrease(int position, View showCountView) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        int currentCount = shoppingCartBean.getNum();
        // Quantity never drops below 1 through this button: a row at 1 sends nothing, and a row at
        // 3 requests 2.
        if (currentCount == 1)
            return;
        currentCount--;
        //接口更新
        ShopCartRequestValue rv=new ShopCartRequestValue();
        rv.setId(shoppingCartBean.getId()+"");
        rv.setNum(currentCount+"");
        getPresenter().shopCartUpdate(rv);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem addItem = new SwipeMenuItem(getActivityContext())
                    .setBackground(R.color.colorPrimary)
                    .setText("收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            // Insertion order fixes the menu positions, collect at 0 and delete at 1, and the
            // click listener relies on them.
            swipeRightMenu.addMenuItem(addItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivityContext()).setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。

        }

    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes before acting, so the row is back in place when the dialog or
            // request follows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            // Declared final so the dialog's click listener can still read it later.
            final int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            // -1: 右侧菜单, 1: 左侧菜单
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION){
                if (menuPosition == 0) {
                    ProductListRequestValue value=new ProductListRequestValue();
                    // Favorites are keyed by the row's yyGoodsId, sent as a string.
                    value.setYyGoodsId(shoppingCartAdapter.getItem(adapterPosition).getYyGoodsId()+"");
                    getPresenter().goodsCollectionsSave(value);
                } else if (menuPosition == 1) {
                    // Deletion runs from the dialog's click listener rather than directly.
                    DialogUtils.showDeleteDialog("提示", "确定删除该商品？", getActivityContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            childDelete(adapterPosition);
                        }
                    });
                }
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION){
                ProductListRequestValue value=new ProductListRequestValue();
                // This branch sends the row's id, not its yyGoodsId, as the goods id.
                value.setYyGoodsId(shoppingCartAdapter.getItem(adapterPosition).getId()+"");
                getPresenter().goodsCollectionsSave(value);
            }
        }
    };

    @Override
    public void childDelete(final int position) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        ShopCartRequestValue rv=new ShopCartRequestValue();
        // A one-element ids array; shopCartDeleteSuccess finds the row through ids[0], so the id
        // must stay at index 0.
        String [] ids=new String[1];
        ids[0]=shoppingCartBean.getId()+"";
        rv.setIds(ids);
        getPresenter().shopCartDelete(rv);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the selection flags set since the last save when the fragment leaves view.
        CartProvider.getInstance().saveAll(shoppingCartAdapter.getData());
    }

    @NonNull
    @Override
    public ShopCartContract.Presenter createPresenter() {
        // Java arguments are positional, so this order must match ShopCartPresenter's constructor
        // parameters.
        return new ShopCartPresenter(Injection.provideShopCartUseCase(), Injection.provideShopCartListUseCase(), Injection.provideShopCartUpdateUseCase(), Injection.provideShopCartDeleteUseCase(),Injection.provideCollectionsSaveUseCase());
    }
    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void shoppingCartListSuccess(List<ShoppingCartBean> datas) {
        // Storage is replaced with the server list before the reload, so refreshShoppCart shows
        // exactly that list; the broadcast tells receivers of MAIN_SHOPCART_REFRESH that the cart
        // changed.
        CartProvider.getInstance().saveAll(datas);
        getActivityContext().sendBroadcast(new Intent(MainActivity.MAIN_SHOPCART_REFRESH));
        refreshShoppCart();
    }

    public void refreshShoppCart(){
        // Loads from storage via getAll, which returns an empty list while logged out, so the
        // empty view shows then.
        shoppingCartAdapter.setNewData(CartProvider.getInstance().getAll());
        // Exactly one of two states is visible: the empty view, or the list together with its
        // settlement bar.
        if(shoppingCartAdapter.getData().size()==0){
            ll_empty_shopcart.setVisibility(View.VISIBLE);
            list_shopping_cart.setVisibility(View.GONE);
            jiesuan.setVisibility(View.GONE);
        }else{
            ll_empty_shopcart.setVisibility(View.GONE);
            list_shopping_cart.setVisibility(View.VISIBLE);
            jiesuan.setVisibility(View.VISIBLE);
        }
        statistics();
    }

    @Override
    public void shopCartUpdateSuccess(ShopCartRequestValue rv) {
        List<ShoppingCartBean> shoppingCartBeanList = shoppingCartAdapter.getData();
        // Sets the count that this request sent on the row that it was sent for, so answers that
        // overlap, or land after the list has changed, each change their own row.
        for (int position = 0; position < shoppingCartBeanList.size(); position++) {
            ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
            if (rv.getId().equals(shoppingCartBean.getId() + "")) {
                // The num string was built from an int in doIncrease or doDecrease, so parseInt
                // reads it back; for example, a request with id 42 and num 3 sets row 42 to 3.
                shoppingCartBean.setNum(Integer.parseInt(rv.getNum()));
                CartProvider.getInstance().update(shoppingCartBean);
                shoppingCartAdapter.notifyItemChanged(position);
            }
        }
        statistics();
    }

    @Override
    public void shopCartDeleteSuccess(ShopCartRequestValue rv) {
        // Removes the row that this request deleted from storage first, so the reload below no
        // longer contains it.
        for (ShoppingCartBean shoppingCartBean : shoppingCartAdapter.getData()) {
            // CartProvider.delete changes only its own array, so the adapter list being looped
            // over is not modified during the loop.
            if (rv.getIds()[0].equals(shoppingCartBean.getId() + "")) {
                CartProvider.getInstance().delete(shoppingCartBean);
            }
        }
        getActivityContext().sendBroadcast(new Intent(MainActivity.MAIN_SHOPCART_REFRESH));
        refreshShoppCart();
    }

    @Override
    public void endRefresh() {
        // Both calls are made so whichever spinner is showing stops, though load-more is turned
        // off in initData.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void goodsCollectionsSaveSuccess() {

    }
}
