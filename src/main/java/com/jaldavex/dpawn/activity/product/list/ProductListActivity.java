/*
 * Shows a paged two-column grid of goods filtered by an optional brand, category, search name,
 * sort choice and attribute value, and lets the user collect or uncollect items. Filters come from
 * the launching Intent, the search screen's result, the sort dropdown and broadcasts received
 * while the activity is started. Each filter change resets pageNo to 1, relabels through
 * setViewState and reloads through request. request builds a ProductListRequestValue from the
 * shared filter fields and passes it to the presenter, which answers through goodsListSuccess,
 * getDataFail and endRefresh. Paging state lives in pageNo and in the refresh layout's load-more
 * switch.
 */
package com.jaldavex.dpawn.activity.product.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.util.RxCountDown;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.DividerGridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;
import com.jaldavex.dpawn.activity.home.search.SearchActivity;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.product.shaixuan.ShaixuanFragment2;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.activity.type.brand.BrandFragment;
import com.jaldavex.dpawn.activity.type.category.CategoryFragment;
import com.jaldavex.dpawn.adapter.ProductAdapter;
import com.jaldavex.dpawn.data.DataBean;
import com.jaldavex.dpawn.data.bean.Brand;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Serves as the contract view for its presenter, as the dropdown library's row listener and as the
 * touch listener for three dropdown buttons. Of these callbacks, only the single-row one and the
 * touch one change state.
 */
public class ProductListActivity extends BaseActivity<ProductListContract.View, ProductListContract.Presenter> implements ProductListContract.View, DropdownI.SingleRow, DropdownI.DoubleRow, DropdownI.ThreeRow,
        DropdownI.RandomView, View.OnTouchListener {
    @BindView(R.id.tv_search)
    TextView tv_search;
    @ViewInject(R.id.shaixuan)
    @BindView(R.id.shaixuan)
    DropdownColumnView shaixuan;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.lvType)
    @BindView(R.id.lvType)
    DropdownColumnView lvType;
    @ViewInject(R.id.lvAnimal)
    @BindView(R.id.lvAnimal)
    DropdownColumnView lvAnimal;
    @ViewInject(R.id.lvRegion)
    @BindView(R.id.lvRegion)
    DropdownColumnView lvRegion;
    @ViewInject(R.id.btnType)
    @BindView(R.id.btnType)
    DropdownButton btnType;
    @ViewInject(R.id.btnAnimal)
    @BindView(R.id.btnAnimal)
    DropdownButton btnAnimal;
    @ViewInject(R.id.btnRegion)
    @BindView(R.id.btnRegion)
    DropdownButton btnRegion;
    @ViewInject(R.id.btnshaixuan)
    @BindView(R.id.btnshaixuan)
    DropdownButton btnshaixuan;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Sent as a string with every request. goodsListSuccess decides when paging ends from the
     * server's total count, not from this size.
     */
    private String pageSize = "10";
    /**
     * The next page to request. Every filter change and pull-to-refresh resets it to 1, and
     * goodsListSuccess advances it only while more items remain, so a load-more simply asks for
     * the current value.
     */
    private int pageNo = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_animal)
    TextView tv_animal;
    Brand brand;
    ProductAdapter productAdapter;
    ProduceBroadCast produceBroadCast;
    IntentFilter intentFilter;
    /**
     * Action names handled by ProduceBroadCast. The brand and category actions carry a
     * Serializable extra named "brand" or "cateGory"; the attribute action carries a string extra
     * named "data".
     */
    public static final String PRODUCEBROADCAST_BRAND = "ProduceBroadCast_brand";
    public static final String PRODUCEBROADCAST_CATEGORY = "ProduceBroadCast_category";
    public static final String PRODUCEBROADCAST_ATTRIBUTE = "ProduceBroadCast_attribute";
    CateGory cateGory;
    String pinpai_chose;
    String pinlei_chose;
    ShaixuanFragment2 shaixuanFragment;
    @BindView(R.id.bannerLayout)
    BaseBannerLayout bannerLayout;
    /**
     * Id of the item chosen from the DataBean.getSort() list, where -1 means none. request sends
     * it plus one, so the default sends "0" and an item with id 2 sends "3".
     */
    int paixu_id = -1;
    /**
     * Set only by the attribute broadcast. When it is empty and neither brand nor category is
     * chosen, request sends "10" as the option name instead.
     */
    String shaixuan_value = "";
    String search_name;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Read from the launching Intent and cleared by the category broadcast. When true, the
     * category's own id is used as the parent id; otherwise its parent id is.
     */
    boolean ISHOME = false;
    boolean isCleanChose = false;
    /**
     * Holds the subscription started by getDataFail so that onDestroy can dispose it.
     */
    Disposable disposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dropdown library is initialised with the mask view, and the @ViewInject fields are
        // filled, before any dropdown column is configured below.
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        setSupportActionBar(toolbar);
        setRecyclerView();

        // Any of these extras may be absent, leaving the field null, empty or false. They decide
        // which branch request and setViewState take.
        brand = (Brand) getIntent().getSerializableExtra("brand");
        cateGory = (CateGory) getIntent().getSerializableExtra("cateGory");
        search_name = getIntent().getStringExtra("name");
        ISHOME = getIntent().getBooleanExtra("ISHOME", false);
        shaixuanFragment = new ShaixuanFragment2();
        produceBroadCast = new ProduceBroadCast();
        intentFilter = new IntentFilter();
        intentFilter.addAction(PRODUCEBROADCAST_BRAND);
        intentFilter.addAction(PRODUCEBROADCAST_CATEGORY);
        intentFilter.addAction(PRODUCEBROADCAST_ATTRIBUTE);

        // The brand, category and attribute columns use custom layouts passed to setRandomView,
        // while the sort column uses a single-row list. Touching any of those three buttons
        // collapses the app bar through onTouch.
        btnType.setText("品牌");
        btnType.setOnTouchListener(this);
        lvType.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout)
                .setButton(btnType)
                .show();


        btnAnimal.setText("品类");
        btnAnimal.setOnTouchListener(this);
        lvAnimal.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout1)
                .setButton(btnAnimal)
                .show();

        // The sort column starts with paixu_id, -1, as its selection.
        lvRegion.setSingleRow(this)
                .setSingleRowList(DataBean.getSort(), paixu_id)
                .setButton(btnRegion)
                .show();

        btnshaixuan.setText("筛选");
        btnshaixuan.setOnTouchListener(this);
        shaixuan.setRandom(this)
                .setRandomView(R.layout.view_common_framelayout2)
                .setButton(btnshaixuan)
                .show();


        // Adds BrandFragment, CategoryFragment and shaixuanFragment into the containers with ids
        // content, content1 and content2. shaixuanFragment is kept in a field because getAttribute
        // later sets its id and asks it to reload.
        getSupportFragmentManager().beginTransaction().add(R.id.content, new BrandFragment(true)).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.content1, new CategoryFragment(false, true)).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.content2, shaixuanFragment).commit();
        smartRefreshLayout.setPadding(20, 20, 20, 0);

        // Pull-to-refresh restarts at page 1, while load-more requests pageNo as already advanced
        // by the last goodsListSuccess.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                request();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                request();
            }
        });
        // The order matters: the attribute fragment gets its id, the labels reflect the Intent
        // extras, and only then is the first page requested.
        getAttribute();
        setViewState();
        request();
    }

    /**
     * Picks the id the attribute fragment loads: the category's own id when ISHOME, its parent id
     * otherwise, and "0" with no category. requestData runs on every call, so each category change
     * reloads the attributes.
     */
    public void getAttribute() {
        if (cateGory != null) {
            if (ISHOME) {
                shaixuanFragment.id = cateGory.getId();
            } else {
                shaixuanFragment.id = cateGory.getParentId() + "";
            }
        } else {
            shaixuanFragment.id = "0";
        }
        shaixuanFragment.requestData();
    }

    @Override
    protected void onStart() {
        // Registered here and unregistered in onStop, so filter broadcasts are handled only while
        // the activity is started.
        super.onStart();
        registerReceiver(produceBroadCast, intentFilter);
    }


    /**
     * Rebuilds the search label and the dropdown labels from the current fields. The labels are
     * reset to their defaults first, so a filter cleared to null shows the plain button text
     * again.
     */
    public void setViewState() {
        pinlei_chose = "品类";
        pinpai_chose = "品牌";
        if (!StringUtils.isEmpty(search_name)) {
            tv_search.setText(search_name);
            tv_search.setTextColor(UIUtils.getColor(R.color.text_title_black));

        } else {
            tv_search.setText(UIUtils.getString(R.string.search_text));
            tv_search.setTextColor(UIUtils.getColor(R.color.text_gray_title_color));
        }


        // A chosen brand or category is shown in the fixed tv_type or tv_animal view, and its
        // dropdown button is hidden. Clicking that view later clears the filter.
        if (brand != null || cateGory != null) {
            if (brand != null) {
                pinpai_chose = brand.getName();
                tv_type.setText(pinpai_chose);
                tv_type.setVisibility(View.VISIBLE);
                btnType.setVisibility(View.GONE);
            }


            if (cateGory != null) {
                pinlei_chose = cateGory.getName();
                tv_animal.setText(pinlei_chose);
                tv_animal.setVisibility(View.VISIBLE);
                btnAnimal.setVisibility(View.GONE);
            }
        }
        btnType.setText(pinpai_chose);
        btnAnimal.setText(pinlei_chose);
        // Sets the sort list again with paixu_id so the current selection survives a relabel.
        lvRegion.setSingleRowList(DataBean.getSort(), paixu_id);
    }

    /**
     * Builds one request from the shared filter fields and sends it through the presenter. Results
     * come back asynchronously to goodsListSuccess or getDataFail.
     */
    public void request() {
        ProductListRequestValue rv = new ProductListRequestValue();
        if (!StringUtils.isEmpty(search_name)) {
            rv.setName(search_name);
        }

        // With neither brand nor category, the option name falls back to "10" and the parent id is
        // "0".
        if (brand == null && cateGory == null) {
            rv.setOrderFlag((paixu_id + 1) + "");
            if (StringUtils.isEmpty(shaixuan_value)) {
                rv.setOptionName("10");
            } else {
                rv.setOptionName(shaixuan_value);
            }
            rv.setParentId("0");

        } else {
            if (brand != null) {
                rv.setBrandId(brand.getId());
            }


            // From the home screen, the category id is sent as the parent id alone. Otherwise both
            // the category id and its parent id are sent.
            if (cateGory != null) {
                if (ISHOME) {
                    rv.setParentId(cateGory.getId());
                } else {
                    rv.setCategoryId(cateGory.getId());
                    rv.setParentId(cateGory.getParentId() + "");
                }
            }
            rv.setOrderFlag((paixu_id + 1) + "");
            rv.setOptionName(shaixuan_value);
            rv.setPageSize(pageSize);
            rv.setPageNo(pageNo + "");

        }
        // The page fields are set after both branches, so every request carries pageSize and
        // pageNo.
        rv.setPageSize(pageSize);
        rv.setPageNo(pageNo + "");
        getPresenter().goodsList(rv);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(produceBroadCast);
    }


    /**
     * Opens the search screen with request code 11, and onActivityResult reads the chosen name
     * back.
     */
    @OnClick(R.id.ll_search)
    void ll_search() {
        Intent intent = new Intent(getActivityContext(), SearchActivity.class);
        intent.putExtra("data", true);
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 11 replaces the search name and reloads from page 1. super
        // is still called for every result.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            search_name = data.getStringExtra("name");
            pageNo = 1;
            setViewState();
            request();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the category filter, shows the category dropdown button again in place of the fixed
     * label, then reloads from page 1.
     */
    @OnClick(R.id.tv_animal)
    void tv_animal() {
        tv_animal.setVisibility(View.GONE);
        btnAnimal.setVisibility(View.VISIBLE);
        cateGory = null;
        pageNo = 1;
        setViewState();
        request();
    }

    /**
     * Clears the brand filter, shows the brand dropdown button again in place of the fixed label,
     * then reloads from page 1.
     */
    @OnClick(R.id.tv_type)
    void tv_type() {
        tv_type.setVisibility(View.GONE);
        btnType.setVisibility(View.VISIBLE);
        brand = null;
        pageNo = 1;
        setViewState();
        request();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Sets up a two-column grid. A click on an item's image opens the detail screen with that
     * item, and a click on its collect view toggles its collection state.
     */
    private void setRecyclerView() {
        productAdapter = new ProductAdapter(getActivityContext());
        recyclerView.setAdapter(productAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivityContext(),2,R.color.line_gray));
        productAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        startActivity(ProductInfoActivity.class, adapter.getItem(position));
                        break;
                    case R.id.collect:
                        if (Aapplication.checkLogin()) {
                            ProductListRequestValue rv = new ProductListRequestValue();
                            rv.setYyGoodsId(((GoodsCateGory) adapter.getItem(position)).getId());
                            // GoodsProvider holds the local record of collected ids: an already
                            // collected item is deleted and any other is saved. The id must parse
                            // as an int, or parseInt throws NumberFormatException.
                            if (GoodsProvider.getInstance().isCollection(Integer.parseInt(rv.getYyGoodsId()))) {
                                CollectionRequestValue collectionRequestValue = new CollectionRequestValue();
                                collectionRequestValue.setIds(new String[]{rv.getYyGoodsId()});
                                getPresenter().goodsCollectionsDelete(collectionRequestValue);
                            } else
                                getPresenter().goodsCollectionsSave(rv);
                        } else {
                            showToast("收藏功能需要先登录");
                            startActivity(LoginActivity.class);
                        }
                        break;
                }
            }
        });

    }


    @Override
    public void onSingleChanged(DropdownItemObject singleRowObject) {
        // A new sort reloads from page 1.
        paixu_id = singleRowObject.id;
        pageNo = 1;
        request();
    }


    @Override
    public void onDoubleSingleChanged(DropdownItemObject singleRowObject) {
        // No column here is configured with double or three rows, and these callbacks only log the
        // chosen value.
        Log.d("动物", singleRowObject.getValue());
    }

    @Override
    public void onDoubleChanged(DropdownItemObject doubleRowObject) {
        Log.d("动物子类", doubleRowObject.getValue());
    }

    @Override
    public void onThreeSingleChanged(DropdownItemObject singleRowObject) {
        Log.d("省", singleRowObject.getValue());
    }

    @Override
    public void onThreeDoubleChanged(DropdownItemObject doubleRowObject) {
        Log.d("市", doubleRowObject.getValue());
    }

    @Override
    public void onThreeChanged(DropdownItemObject threeRowObject) {
        Log.d("区", threeRowObject.getValue());
    }

    @Override
    public void onRandom(View view) {

    }


    @NonNull
    @Override
    public ProductListContract.Presenter createPresenter() {
        // The presenter receives four use cases: list, search, collection save and collection
        // delete.
        return new ProductListPresenter(Injection.provideProductListUseCase(), Injection.provideSearchUseCase(), Injection.provideGoodsCollectionsSaveUseCase(), Injection.provideCollectionDeleteUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Collapses the app bar with animation when a dropdown button is touched. Returning false
        // leaves the event to the button's own handling.
        appbarlayout.setExpanded(false, true);
        return false;
    }

    @Override
    public void goodsListSuccess(CommonListModel<GoodsCateGory> data) {

        // getCount is treated as the total across pages. An empty first page shows the empty view,
        // and an empty later page ends load-more.
        if (data.getCount() == 0) {
            if (pageNo == 1) {
                getDataFail();
            } else {
                showToast("没有更多了");
                smartRefreshLayout.setEnableLoadmore(false);
            }

        } else {
            // Page 1 replaces the list and later pages append to it. For example, with a total of
            // 25, page size 10 and getItemCount counting only these rows: after page 1 there are
            // 10, and 25 > 10, so pageNo becomes 2. After page 2 there are 20 and pageNo becomes
            // 3. After page 3 there are 25, so load-more and auto load-more are switched off.
            if (pageNo == 1) {
                productAdapter.setNewData(data.getList());
            } else {
                productAdapter.addData(data.getList());
            }
            if (data.getCount() > productAdapter.getItemCount()) {
                pageNo++;
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                smartRefreshLayout.setEnableLoadmore(false);
                smartRefreshLayout.setEnableAutoLoadmore(false);
            }
            // Undoes any empty view left by an earlier getDataFail.
            recyclerView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail() {
        // Once RxCountDown.countdown(1) ends, the list is hidden, the empty view is shown and
        // load-more is turned off. doFinally runs after completion, error or disposal.
        RxCountDown.countdown(1).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                ProductListActivity.this.disposable = disposable;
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes a countdown still pending from getDataFail.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }


    @Override
    public void endRefresh() {
        // Called by the presenter after a load. Finishing both indicators ends whichever of
        // refresh or load-more is active.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void goodsCollectionsDeleteSuccess(int id) {
        // Mirrors the server-side delete into GoodsProvider by goods id, then redraws every row so
        // the collect views can reflect it.
        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(id);
        GoodsProvider.getInstance().delete(shoppingCartBean);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void goodsCollectionsSaveSuccess(int id) {

        // Mirrors the server-side save into GoodsProvider by goods id, then redraws every row so
        // the collect views can reflect it.
        ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(id);
        GoodsProvider.getInstance().put(shoppingCartBean);
        productAdapter.notifyDataSetChanged();
    }

    /**
     * An inner class, so it can write the activity's filter fields directly. Every action first
     * hides the open dropdown; each handled action then resets to page 1, relabels and reloads.
     */
    public class ProduceBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            DropdownUtils.hide();
            if (intent.getAction().equals(PRODUCEBROADCAST_BRAND)) {
                brand = (Brand) intent.getSerializableExtra("brand");
                pageNo = 1;
                setViewState();
                request();
            } else if (intent.getAction().equals(PRODUCEBROADCAST_CATEGORY)) {
                // Category broadcasts force ISHOME to false, so getAttribute and request take the
                // parent-id path, and the attribute fragment reloads for the new category.
                ISHOME = false;
                cateGory = (CateGory) intent.getSerializableExtra("cateGory");
                getAttribute();
                pageNo = 1;
                setViewState();
                request();
            } else if (intent.getAction().equals(PRODUCEBROADCAST_ATTRIBUTE)) {
                shaixuan_value = intent.getStringExtra("data");
                pageNo = 1;
                setViewState();
                request();
            }
        }
    }

}
