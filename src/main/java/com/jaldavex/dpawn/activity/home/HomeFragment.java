/*
 * Home screen fragment that binds its views, sets up a scroll listener fading in the toolbar and
 * widening the search bar as the page scrolls past the banner, and prepares three lists:
 * horizontal hot goods, a two-column category grid and a vertical brand list. After setup it asks
 * the presenter for brands, hot goods, categories and notices, and the banner for its own data;
 * results return through the View callbacks, which hand each list to its adapter. onResume shows
 * or hides the business-only entries from the login state, and every click goes through one
 * onClick switch to another screen. The scroll listener and ButterKnife bindings are released in
 * onDestroyView.
 */
package com.jaldavex.dpawn.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.AutoTransition;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.eleven.mvp.base.BaseFragment;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.SpaceItemDecoration;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.GuanyuwomenActivity;
import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;
import com.jaldavex.dpawn.activity.home.message.MessageActivity;
import com.jaldavex.dpawn.activity.home.search.SearchActivity;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.mendian.MenDianActivity;
import com.jaldavex.dpawn.activity.product.info.ProductInfoActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListActivity;
import com.jaldavex.dpawn.activity.woyaojiameng.JiamengShenheActivity;
import com.jaldavex.dpawn.activity.woyaojiameng.WoyaojiamengActivity;
import com.jaldavex.dpawn.adapter.HomeProductAdapter;
import com.jaldavex.dpawn.adapter.HomeTypeAdapter;
import com.jaldavex.dpawn.adapter.HotProduceAdapter;
import com.jaldavex.dpawn.data.bean.Brand;
import com.jaldavex.dpawn.data.bean.CateGory;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.HomeProduct;
import com.jaldavex.dpawn.web.CommonWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View, View.OnClickListener {


    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bannerLayout)
    BaseBannerLayout bannerLayout;
    @BindView(R.id.ll_search)
    LinearLayout mSearchLayout;
    @BindView(R.id.ll_search2)
    LinearLayout mSearchLayout2;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.a)
    LinearLayout marqueeLayout;
    @BindView(R.id.jinrong_linear)
    RelativeLayout jinrong_linear;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.recyclerviewhorizontal)
    RecyclerView recyclerViewHorizontal;
    @BindView(R.id.guanyuwomen)
    TextView guanyuwomen;


    HotProduceAdapter hotProduceAdapter;
    private TransitionSet mSet;

    /**
     * Toggled only by the scroll listener, with the rule described at its update below.
     */
    boolean isExpand = false;//是否展开

    @BindView(R.id.ziyingshangpin)
    TextView ziyingshangpin;

    @BindView(R.id.jinrongchaoshi)
    TextView jinrongchaoshi;

    @BindView(R.id.woyaojiameng)
    TextView woyaojiameng;

    @BindView(R.id.woyaotuijian)
    TextView woyaotuijian;

    @BindView(R.id.xianjiamendian)
    TextView xianjiamendian;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.grid_recyclerView)
    RecyclerView gridRecycleView;


    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView after the scroll
     * listener is removed.
     */
    Unbinder unbinder;


    /**
     * A badge bound to the message view in initView; no count is set on it here.
     */
    QBadgeView qBadgeView;

    // Kept so onDestroyView can take it off the window's observer, which outlives this view.
    ViewTreeObserver.OnScrollChangedListener onScrollChanged;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mutate gives this toolbar its own drawable state, so changing the alpha does not affect
        // other views sharing the same background drawable.
        toolbar.getBackground().mutate().setAlpha(0);
        // Runs on every scroll change of the page, so the toolbar fade and search bar width follow
        // the finger.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChanged = () -> {
            changeToolbarAlpha(mScrollView.getScrollY());

            // Works with hysteresis: it flips to true once the scroll reaches the banner height
            // minus the toolbar height, and back to false only at the very top; in between it
            // keeps its last value.
            if (mScrollView.getScrollY() >= (bannerLayout.getHeight() - toolbar.getHeight()) && !isExpand) {
                isExpand = true;
            } else if (mScrollView.getScrollY() <= 0 && isExpand) {
                isExpand = false;
            }

        });


        // Sets the starting look at scroll 0. If the views are not yet measured, both heights are
        // 0, so the ratio is 0/0 = NaN; Math.min keeps NaN, and casting NaN to int gives 0, so the
        // result is still transparent with zero width.
        changeToolbarAlpha(0);
        jinrong_linear.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        search.setOnClickListener(this);
        mSearchLayout.setOnClickListener(this);

        ziyingshangpin.setOnClickListener(this);
        jinrongchaoshi.setOnClickListener(this);
        woyaojiameng.setOnClickListener(this);
        woyaotuijian.setOnClickListener(this);
        xianjiamendian.setOnClickListener(this);
        guanyuwomen.setOnClickListener(this);
        message.setOnClickListener(this);

        // The adapters must be created before requestData, because the presenter's success
        // callbacks call setNewData on them.
        initView();
        initHRecycleView();
        initGridRecycleView();
        initRecycleView();
        requestData();
    }

    /**
     * Sends five independent requests; each answer arrives through its own View callback, so the
     * sections fill in any order. The banner loads itself with the "appindextop" key.
     */
    public void requestData() {
        getPresenter().getFirstPageBrand();
        getPresenter().getHotGoods("Y");
        getPresenter().goodsCateGory("Y");
        bannerLayout.requestData("appindextop", "", "");

        getPresenter().queryNotice("index");
    }


    /**
     * Starts the marquee with one placeholder line, which queryNoticeSuccess replaces once the
     * notices arrive.
     */
    private void initView() {
        List<String> info = new ArrayList<>();
        info.add("买奢侈品，就用示例商城app！");
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);

        qBadgeView = new QBadgeView(getActivityContext());
        qBadgeView.bindTarget(message);
        qBadgeView.setBadgePadding(3,true);
        qBadgeView.setGravityOffset(11,true);
    }


    HomeProductAdapter homeProductAdapter;
    HomeTypeAdapter homeTypeAdapter;



    /**
     * Two click paths: a tap on a nested product opens its detail screen, and a tap on a brand row
     * opens the product list for that brand.
     */
    private void initRecycleView() {
        homeProductAdapter = new HomeProductAdapter(getActivityContext(), new HomeProductAdapter.onChildChildItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                startActivity(ProductInfoActivity.class, baseQuickAdapter.getItem(position));
            }
        });
        homeProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Brand brand = new Brand();
                HomeProduct homeProduct = (HomeProduct) baseQuickAdapter.getItem(position);
                // The brand id is taken from the row's first product. When the row has no
                // products, only the name is set and the id stays at the Brand default.
                if (homeProduct.getData() != null && homeProduct.getData().size()>0){
                    brand.setId(""+homeProduct.getData().get(0).getBrandId());
                }
                brand.setName(homeProduct.getBrandName());
                Intent intent = new Intent(getActivityContext(),ProductListActivity.class);
                intent.putExtra("brand",brand);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(homeProductAdapter);
        // Vertical scrolling is turned off so the list does not scroll by itself; the outer
        // ScrollView moves the whole page, which is what drives the toolbar listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }


    /**
     * Two-column category grid; a tap passes the chosen category and ISHOME=true to the product
     * list.
     */
    private void initGridRecycleView() {
        homeTypeAdapter = new HomeTypeAdapter(getActivityContext());
        homeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CateGory cateGory = (CateGory) baseQuickAdapter.getItem(position);
                Intent intent = new Intent(getActivityContext(),ProductListActivity.class);
                intent.putExtra("cateGory",cateGory);
                intent.putExtra("ISHOME",true);
                startActivity(intent);
            }
        });
        gridRecycleView.setAdapter(homeTypeAdapter);
        // Like the brand list, it does not scroll by itself, so the page scrolls as one piece
        // inside the ScrollView.
        gridRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        gridRecycleView.setItemAnimator(new DefaultItemAnimator());
    }


    public void initHRecycleView() {
        recyclerViewHorizontal.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false));

        // Adds a 5 dp gap on two sides of each card, converted to pixels for the decoration.
        recyclerViewHorizontal.addItemDecoration(new SpaceItemDecoration(UIUtils.dp2px(5), UIUtils.dp2px(5), 0, 0));
        hotProduceAdapter = new HotProduceAdapter(getContext());
        hotProduceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                startActivity(ProductInfoActivity.class, baseQuickAdapter.getItem(position));
            }
        });
        recyclerViewHorizontal.setAdapter(hotProduceAdapter);

        // Snaps the nearest item to the start edge after a fling, so the row stops on whole cards.
        SnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START);
        snapHelperStart.attachToRecyclerView(recyclerViewHorizontal);
    }


    /**
     * Runs on every resume, so a login or logout done on another screen takes effect when the user
     * returns. Only a logged-in business user sees the finance entries and the recommend entry,
     * with the join entry hidden; a logged-out user is treated the same as a non-business user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Aapplication.checkLogin()) { //如果登录了

            if (Aapplication.userModel.isBusiness()) { //有权限
                jinrong_linear.setVisibility(View.VISIBLE);
                jinrongchaoshi.setVisibility(View.VISIBLE);
                woyaotuijian.setVisibility(View.VISIBLE);
                woyaojiameng.setVisibility(View.GONE);

            } else { //没有权限
                jinrong_linear.setVisibility(View.GONE);
                jinrongchaoshi.setVisibility(View.GONE);
                woyaotuijian.setVisibility(View.GONE);
                woyaojiameng.setVisibility(View.VISIBLE);

            }
        } else { //如果没有登录
            jinrong_linear.setVisibility(View.GONE);
            jinrongchaoshi.setVisibility(View.GONE);
            woyaotuijian.setVisibility(View.GONE);
            woyaojiameng.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当ScrollView上滑大于1张Banner的高度，设置toolbar的颜色为完全不透明
     * 反之，透明度跟随计算
     */
    private void changeToolbarAlpha(int scrollY) {
        // A negative scroll only resets the toolbar; the search bar keeps its last alpha and
        // width.
        if (scrollY < 0) {
            toolbar.getBackground().mutate().setAlpha(0);
        } else {
            // Multiplying by 1.0f forces float division. Example: banner 600 px and toolbar 150 px
            // give a 450 px range; scrollY 225 gives ratio 0.5 and alpha 127, and scrollY 900 is
            // capped at 1 and alpha 255.
            float ratio = Math.min(1, scrollY / (bannerLayout.getHeight() - toolbar.getHeight() * 1.0f));
            toolbar.getBackground().mutate().setAlpha((int) (255 * ratio));
            mSearchLayout.getBackground().mutate().setAlpha((int) (255 * ratio));
            RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) mSearchLayout.getLayoutParams();
            // The width is in pixels, as the screen width is. Example: 1080 wide at ratio 0.5
            // gives 245.
            searchParams.width = (int) ((ScreenUtils.getScreenWidth() - 100) * ratio / 2.0f);
            // The 10 dp margins are set again on every call because the same layout params object
            // is written back each time.
            searchParams.setMargins(UIUtils.dp2px(10), UIUtils.dp2px(10), UIUtils.dp2px(10), UIUtils.dp2px(10));
            mSearchLayout.setLayoutParams(searchParams);
        }
    }

    //对view开始延迟过渡动画
    void beginDelayedTransition(ViewGroup view) {

        // An AutoTransition of 500 ms animates the layout changes made in the given ViewGroup
        // after this call, up to the next frame.
        mSet = new AutoTransition();
        mSet.setDuration(500);
        TransitionManager.beginDelayedTransition(view, mSet);
    }

    @NonNull
    @Override
    public HomeContract.Presenter createPresenter() {
        // The presenter gets its five use cases from Injection; HomeFragment itself never touches
        // the repositories.
        return new HomePresenter(Injection.provideHomeUseCase(),
                Injection.provideHotGoodsUseCase(),
                Injection.provideGoodsCateGoryUseCase(),
                Injection.provideFirstPageBrandUseCase(),
                Injection.provideHomeNoticeUseCase());
    }

    @Override
    public Context getActivityContext() {
        // getActivity returns null while the fragment is not attached, so callers that start
        // screens depend on it being attached.
        return getActivity();
    }


    @Override
    public void onClick(View v) {
        // The four search ids share one destination, and the two finance ids share one web page.
        // Only the join entry checks login and sends logged-out users to the login screen.
        switch (v.getId()) {
            case R.id.ll_search:
            case R.id.tv_search:
            case R.id.ll_search2:
            case R.id.search:
                startActivity(SearchActivity.class);
                break;
            case R.id.message:
                startActivity(MessageActivity.class);
                break;
            case R.id.ziyingshangpin:
                startActivity(ProductListActivity.class);
                break;
            case R.id.jinrong_linear:
            case R.id.jinrongchaoshi:
                // The page title and address go to the web view screen as the "title" and "data"
                // extras.
                Intent intent = new Intent(getActivityContext(), CommonWebViewActivity.class);
                intent.putExtra("title", "金融超市");
                intent.putExtra("data", "https://finance.shop.example/");
                startActivity(intent);
                break;
            case R.id.woyaojiameng:
                if (Aapplication.checkLogin()) {
                    startActivity(WoyaojiamengActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.woyaotuijian:
                // The false is passed to the base startActivity along with the target screen.
                startActivity(JiamengShenheActivity.class, false);
                break;
            case R.id.xianjiamendian:
                startActivity(MenDianActivity.class);
                break;
            case R.id.guanyuwomen:
                startActivity(GuanyuwomenActivity.class);
                break;

        }
    }

    @Override
    public void getHotGoodsSuccess(List<GoodsCateGory> datas) {
        // setNewData replaces the adapter's whole list, so each answer shows only the latest data.
        hotProduceAdapter.setNewData(datas);
    }

    @Override
    public void goodsCateGorySuccess(List<CateGory> datas) {
        homeTypeAdapter.setNewData(datas);
    }

    /**
     * Wired by ButterKnife in onCreateView, unlike the other clicks, which go through onClick.
     */
    @OnClick(R.id.all)
    void all() {
        startActivity(ProductListActivity.class);
    }

    @Override
    public void getFirstPageBrandSuccess(List<HomeProduct> datas) {
        homeProductAdapter.setNewData(datas);
    }


    @Override
    public void queryNoticeSuccess(List<BannerList> datas) {
        // Builds one marquee line from each notice's msg, in order, replacing the placeholder
        // started in initView.
        List<String> info = new ArrayList<>();
        for (BannerList value : datas) {
            info.add(value.getMsg());
        }
        marqueeView.startWithList(info, R.anim.anim_bottom_in, R.anim.anim_top_out);

        // A tap on a notice only plays a 700 ms shake animation, repeated once; it opens no other
        // screen.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                YoYo.with(Techniques.Tada).duration(700).repeat(1).playOn(marqueeView);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding happens right after, so the @BindView
        // fields are set before onViewCreated uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Removed before unbind, while mScrollView is still bound, because the ViewTreeObserver
        // can outlive this view and would otherwise keep calling into destroyed views.
        mScrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChanged);
        super.onDestroyView();
        unbinder.unbind();
    }
}
