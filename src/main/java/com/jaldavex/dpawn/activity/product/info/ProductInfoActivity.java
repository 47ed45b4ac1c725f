/*
 * Shows one product. It reads a GoodsCateGory from the intent extra "data", asks the presenter for
 * that id's details, and fills the header, top banner, attribute list and image list from the
 * DangPin that comes back in goodsInfoSuccess. That DangPin is kept in info, and the collect,
 * buy-now and add-to-cart clicks do nothing until it is set. Each of those actions goes through
 * the presenter, and only its success callback changes the local CartProvider or GoodsProvider
 * singletons and the screen. While the page scrolls, the app bar offset cross-fades the toolbar
 * buttons against the title, and a badge on the cart button shows CartProvider's total count.
 */
package com.jaldavex.dpawn.activity.product.info;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.util.UIUtils;
import com.jaldavex.dpawn.Aapplication;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.activity.MainActivity;
import com.jaldavex.dpawn.activity.home.banner.BannerList;
import com.jaldavex.dpawn.activity.home.banner.BaseBannerLayout;
import com.jaldavex.dpawn.activity.login.LoginActivity;
import com.jaldavex.dpawn.activity.my.collection.CollectionRequestValue;
import com.jaldavex.dpawn.activity.my.ordersubmit.OrderSubmitActivity;
import com.jaldavex.dpawn.activity.product.list.ProductListRequestValue;
import com.jaldavex.dpawn.activity.shopcart.CartProvider;
import com.jaldavex.dpawn.activity.shopcart.GoodsProvider;
import com.jaldavex.dpawn.activity.shopcart.ShopCartRequestValue;
import com.jaldavex.dpawn.adapter.ImageCommonAdapter;
import com.jaldavex.dpawn.adapter.ProduceAttributeAdapter;
import com.jaldavex.dpawn.data.bean.DangPin;
import com.jaldavex.dpawn.data.bean.GoodsCateGory;
import com.jaldavex.dpawn.data.bean.ShoppingCartBean;
import com.jaldavex.dpawn.widget.dialog.DiscountCouponDialog;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * The activity is its own MVP view: the presenter from createPresenter reports back through the
 * four success methods that SimpleContract.View declares.
 */
public class ProductInfoActivity extends BaseActivity<SimpleContract.View, SimpleContract.Presenter> implements SimpleContract.View {
    @BindView(R.id.mcoordinatorcayout)
    RelativeLayout mcoordinatorcayout;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.im_top)
    BaseBannerLayout im_top;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.shangpincanshu)
    RecyclerView shangpincanshu;
    @BindView(R.id.paizhaojianding)
    RecyclerView paizhaojianding;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The product handed over in the intent; only its id is read here, to request the full
     * details.
     */
    GoodsCateGory goodsCateGory;
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.right)
    LinearLayout right;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.gouwuche)
    TextView gouwuche;
    @BindView(R.id.old_price)
    TextView old_price;
    @BindView(R.id.jiarugouwuche)
    TextView jiarugouwuche;
    @BindView(R.id.lijigoumai)
    TextView lijigoumai;
    /**
     * Full details from the last goodsInfoSuccess. It is null until then, and the click handlers
     * check it before building any request.
     */
    DangPin info;
    /**
     * Cart badge, set from CartProvider's total count at creation, right after a buy-now save, and
     * when the fly-to-cart animation ends.
     */
    QBadgeView qBadgeView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_info2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the caller put a GoodsCateGory under "data"; its id is used a few lines
        // below.
        goodsCateGory = (GoodsCateGory) getIntent().getSerializableExtra("data");
        // verticalOffset runs from 0 when the bar is fully open to minus the total scroll range
        // when it is fully collapsed.
        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {//verticalOffset偏移值：向上滑动时，verticalOffset值为0到负数
                float offset = Math.abs(verticalOffset * 1.0f);
                // Example: with a total scroll range of 200 and an offset of -50, fraction is
                // 0.25, so the left and right groups draw at 0.75 alpha and the title at 0.25.
                float fraction = offset / appBarLayout.getTotalScrollRange();//在 0~1 之间
                left.setAlpha(1 - fraction);
                right.setAlpha(1 - fraction);
                title_name.setAlpha(fraction);
            }
        });
        // setFlags replaces every paint flag, so anti-aliasing is listed again next to
        // strike-through to keep the crossed-out old price smooth.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        qBadgeView = new QBadgeView(getActivityContext());
        qBadgeView.bindTarget(gouwuche);
        qBadgeView.setBadgePadding(3, true);
        // The badge sits at the top-end corner of the cart button, shifted 18 horizontally; the
        // true arguments give the padding and offset in dp.
        qBadgeView.setGravityOffset(18, 0, true);
        qBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        // The first count comes from the locally held cart, before any network reply.
        qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());
        // The reply arrives in goodsInfoSuccess, which fills the screen.
        getPresenter().goodsInfo(goodsCateGory.getId());
    }

    /**
     * 商品参数初始化
     */
    private void initShangpincanshu(DangPin info) {
        ProduceAttributeAdapter produceAttributeAdapter = new ProduceAttributeAdapter(info.getList());
        shangpincanshu.setAdapter(produceAttributeAdapter);
        // Vertical scrolling is turned off so this list lays out all its rows and the outer
        // NestedScrollView does the scrolling.
        shangpincanshu.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        shangpincanshu.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 拍照鉴定初始化
     */
    public void initPaizhaojianding(List<BannerList> bannerLists) {
        // Uses the same BannerList items that goodsInfoSuccess builds for the top banner.
        ImageCommonAdapter imageAdapter = new ImageCommonAdapter(bannerLists, getActivityContext());
        paizhaojianding.setAdapter(imageAdapter);
        // Same non-scrolling layout as the attribute list, for the same reason.
        paizhaojianding.setLayoutManager(new LinearLayoutManager(getActivityContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        paizhaojianding.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The left container and its image both close the screen.
     */
    @OnClick({R.id.left, R.id.left_img})
    void back() {
        finish();
    }

    /**
     * Only shows a toast.
     */
    @OnClick({R.id.right, R.id.right_img})
    void share() {
        showToast("share");
    }

    @OnClick(R.id.lianxikefu)
    void lianxikefu() {
        // Opens the dialer with a fixed number; the user still has to start the call.
        PhoneUtils.dial("4000000000");
    }

    @NonNull
    @Override
    public SimpleContract.Presenter createPresenter() {
        // The four use cases are, in order, details, cart save, collection save and collection
        // delete.
        return new SimplePresenter(Injection.provideSimpleUseCase(),
                Injection.provideShopCartSaveUseCase(),
                Injection.provideCollectionsSaveUseCase(),
                Injection.provideCollectionDeleteUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }


    @Override
    public void goodsInfoSuccess(DangPin info) {
        // Stored first so the click handlers and shopCartSaveSuccess can read the product from now
        // on.
        this.info=info;
        name.setText(info.getName());
        price.setText("￥" + info.getPrice());
        content.setText(info.getDetail());
        news.setText(info.getOldLevel());
        old_price.setText("￥" + info.getOldPrice());
        title_name.setText(info.getBrandName());
        // With zero stock, only the background of the two purchase buttons turns grey here.
        if (info.getStock() == 0) {//售罄
            jiarugouwuche.setBackgroundColor(UIUtils.getColor(R.color.font_gray));
            lijigoumai.setBackgroundColor(UIUtils.getColor(R.color.font_gray));
        }
        // Each image URL is wrapped in a BannerList in its original order. An empty image list
        // gives both the banner and the image list nothing to show.
        List<BannerList> bannerLists = new ArrayList<>();
        List<String> infoImage = info.getImageAll();
        for (int i = 0; i < infoImage.size(); i++) {
            bannerLists.add(new BannerList(infoImage.get(i)));
        }
        // The icon reflects the local GoodsProvider store. parseInt throws NumberFormatException
        // if the id is not numeric.
        if (GoodsProvider.getInstance().isCollection(Integer.parseInt(info.getId()))) {
            collect.setImageResource(R.mipmap.collected);
        } else {
            collect.setImageResource(R.mipmap.collect);
        }
        im_top.setIndicatorGravity(7);
        // Fed the same list built above, so the banner and the image list show the same pictures.
        im_top.setData(bannerLists);
        initShangpincanshu(info);
        initPaizhaojianding(bannerLists);
    }

    @OnClick(R.id.gouwuche)
    void gouwuche() {
        // Opens MainActivity on its shop-cart tab.
        startActivity(MainActivity.getMainActivityIntentByIndex(getActivityContext(), MainActivity.TAG_PAGE_SHOP));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.line_collect)
    void line_collect() {
        // If the id is already in the local collection store, ask the server to delete it;
        // otherwise ask it to save. The local store and the icon change only in the success
        // callbacks. Logged out, it sends the user to log in first, as the product list does.
        if (info != null) {
            if (!Aapplication.checkLogin()) {
                showToast("收藏功能需要先登录");
                startActivity(LoginActivity.class);
                return;
            }
            // Only the goods id is set on this request object; the same id string is reused for
            // the lookup and for both requests.
            ProductListRequestValue rv = new ProductListRequestValue();
            rv.setYyGoodsId(info.getId());
            if (GoodsProvider.getInstance().isCollection(Integer.parseInt(rv.getYyGoodsId()))) {
                final CollectionRequestValue collectionRequestValue = new CollectionRequestValue();
                // The delete request takes an array of ids; here it holds just this one.
                collectionRequestValue.setIds(new String[]{rv.getYyGoodsId()});
                getPresenter().goodsCollectionsDelete(collectionRequestValue);
            } else {
                getPresenter().goodsCollectionsSave(rv);
            }
        }
    }

    @OnClick(R.id.lijigoumai)
    void lijigoumai() {
        if(info != null)
        {
            ShopCartRequestValue rv = new ShopCartRequestValue();
            rv.setYyGoodsId(info.getId());
            // Both purchase buttons send one unit with status "0". They differ only in the flag,
            // which the presenter hands back to shopCartSaveSuccess.
            rv.setNum("1");
            rv.setStatus("0");
            // true picks the buy-now follow-up: go straight to order submission.
            getPresenter().shopCartSave(rv,true);
        }
    }

    @OnClick(R.id.jiarugouwuche)
    void jiarugouwuche(View view) {
        if(info != null )
        {
            ShopCartRequestValue rv = new ShopCartRequestValue();
            rv.setYyGoodsId(info.getId());
            rv.setNum("1");
            rv.setStatus("0");
            // false picks the add-to-cart follow-up: a dialog and the fly-to-cart dot.
            getPresenter().shopCartSave(rv,false);
        }
    }

    /**
     * Builds the local cart row from info plus the server's cartId and stores it before either
     * follow-up, so the badge count already includes it. Example: a price string "12.5" becomes
     * 12.5; a non-numeric price or id throws while parsing.
     */
    @Override
    public void shopCartSaveSuccess(boolean isLijigoumai, int cartId) {
        ShoppingCartBean shoppingCartBean=new ShoppingCartBean();
        shoppingCartBean.setId(cartId);
        shoppingCartBean.setNum(1);
        shoppingCartBean.setName(info.getName());
        shoppingCartBean.setYyGoodsId(Integer.parseInt(info.getId()));
        shoppingCartBean.setPrice(Double.parseDouble(info.getPrice()));
        shoppingCartBean.setImage(info.getImage());
        shoppingCartBean.setOptionName(info.getOldLevel());
        shoppingCartBean.setStock(info.getStock());
        shoppingCartBean.setDetail(info.getDetail());
        CartProvider.getInstance().put(shoppingCartBean);
        // Buy-now leaves the screen, so the badge is refreshed at once. Add-to-cart refreshes it
        // only when the animation ends.
        if(isLijigoumai)
        {
            qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());
            // The order screen receives just this single row.
            startActivity(OrderSubmitActivity.class,shoppingCartBean);
        }else {
            final DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("加入购物车成功");
            discountCouponDialog.show(getFragmentManager(), "discountCoupon", true);
            // The dot starts at the add-to-cart button.
            addGoods2CartAnim(jiarugouwuche);
        }
    }

    @Override
    public void goodsCollectionsDeleteSuccess(int goodsId) {
        // A bean carrying only the goods id is what is handed to GoodsProvider to drop the entry.
        ShoppingCartBean shoppingCartBean=new  ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(goodsId);
        // The local store and icon change only after the server confirms the delete.
        GoodsProvider.getInstance().delete(shoppingCartBean);
        collect.setImageResource(R.mipmap.collect);
    }

    @Override
    public void goodsCollectionsSaveSuccess(int goodsId) {
        ShoppingCartBean shoppingCartBean=new  ShoppingCartBean();
        shoppingCartBean.setYyGoodsId(goodsId);
        // Records the collection locally, so the next collect click takes the delete branch.
        GoodsProvider.getInstance().put(shoppingCartBean);
        collect.setImageResource(R.mipmap.collected);
        final DiscountCouponDialog discountCouponDialog = new DiscountCouponDialog("收藏成功");
        discountCouponDialog.show(getFragmentManager(), "discountCoupon", true);
    }

    /**
     * 添加商品到购物车动画
     */
    private float[] mCurrentPosition = new float[2];

    /**
     * Flies a 24dp red dot from startView to the cart button along a curve, then removes it
     * and refreshes the badge. Positions are made relative to mcoordinatorcayout because the dot
     * lives there and is placed by translation.
     */
    public void addGoods2CartAnim(View startView) {
//创建执行动画的小红点图片
        final ImageView dot = new ImageView(getActivityContext());
        // The dot is created for each call, so overlapping adds each get their own dot.
        dot.setImageDrawable(getResources().getDrawable(R.drawable.hongdian));
//设置组件大小
        int dp24 = UIUtils.dp2px(24);
        // A square of 24dp converted to pixels.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dp24, dp24);
        dot.setLayoutParams(lp);

//小圆点被添加到根布局中
        mcoordinatorcayout.addView(dot);

        // Both endpoints are measured in window coordinates and then shifted by this root
        // position. That makes them relative to mcoordinatorcayout, the dot's parent.
        int[] rootLocation = new int[2];
        mcoordinatorcayout.getLocationInWindow(rootLocation);

//获取起点视图的坐标
        int startLoc[] = new int[2];
        startView.getLocationInWindow(startLoc);
//获取商品要飞入的购物车坐标
        int endLoc[] = new int[2];
        gouwuche.getLocationInWindow(endLoc);

//起点坐标-根布局坐标
        int startX = startLoc[0] - rootLocation[0];
        // Example: with the root at (0, 200) and the start view at (40, 1800), the start becomes
        // (40, 1600).
        int startY = startLoc[1] - rootLocation[1];
//终点坐标-根布局坐标
        int endX = endLoc[0] - rootLocation[0];
        // The quad control point is (midpoint x, start y), so the dot leaves at the start's height
        // and bends toward the cart. The midpoint uses integer division, e.g. x from 40 to 901
        // gives 470.
        int endY = endLoc[1] - rootLocation[1];

//初始化路径
        Path path = new Path();
//moveTo(float x,float y)：将画笔移到指定的坐标开始绘制，也可以理解成起始点的坐标。
        path.moveTo(startX, startY);
//quadTo(float x1, float y1, float x2, float y2)
// 画一条二阶贝塞尔曲线，第一，第二个参数是控制点的坐标，第三，第四个参数是终点的坐标。
        path.quadTo((startX + endX) / 2, startY, endX, endY);

//实现抛物运动轨迹的类
        final PathMeasure pathMeasure = new PathMeasure(path, false);
//属性动画
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
//属性值的变化时间
        int dx = Math.abs(startX - endX);
        int dy = Math.abs(startY - endY);
        // Duration is 0.6 ms per pixel of straight-line distance. For example, dx 300 and dy 400
        // give a distance of 500 and 300 ms, and equal start and end give 0 ms.
        int time = (int) (0.6 * Math.sqrt(dx * dx + dy * dy));
        valueAnimator.setDuration(time);
//开始动画
        valueAnimator.start();
//修改插值器(加速)
        valueAnimator.setInterpolator(new AccelerateInterpolator());
//添加动画监听
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取动画进行到当前的值
                float value = (float) animation.getAnimatedValue();
//通过获取pathMeasure，让组件沿着指定的path移动
                pathMeasure.getPosTan(value, mCurrentPosition, null);
                // getPosTan writes the point at the current distance along the path into the
                // shared mCurrentPosition buffer. Translating from the dot's origin then puts its
                // top-left corner on the curve.
                dot.setTranslationX(mCurrentPosition[0]);
                dot.setTranslationY(mCurrentPosition[1]);

            }
        });
//路径动画监听事件
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            // Android also calls onAnimationEnd after a cancel, so the dot is removed either way.
            @Override
            public void onAnimationEnd(Animator animation) {
//动画结束后的操作
                mcoordinatorcayout.removeView(dot);
                // The count already includes the new row, because shopCartSaveSuccess put it into
                // CartProvider before starting the animation.
                qBadgeView.setBadgeNumber(CartProvider.getInstance().getTotalCount());
            }
        });


    }
}
