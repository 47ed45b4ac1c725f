/*
 * Screen of order lists split into tabs, with one DingdanFragment per order status code in a
 * ViewPager under a NavitationLayout tab strip. Each fragment loads its own orders, so this
 * activity's own view callbacks do nothing. The intent extra "data" picks the tab that opens
 * first.
 */
package com.jaldavex.dpawn.activity.my.dingdan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.adapter.ViewPagerAdapter;
import com.eleven.mvp.widget.bar.NavitationLayout;
import com.jaldavex.dpawn.Injection;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class DingdanActivity extends BaseActivity<DingdanContract.View, DingdanContract.Presenter> implements DingdanContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.navitationlayout)
    NavitationLayout navitationLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Static fields are set up before instance fields, so titles is already filled here; the
     * capacity of 7 is only an initial size, and five fragments are added.
     */
    private List<Fragment> fragments = new ArrayList<>(titles.length);//ViewPager对应填充的页面


    public static final int QUANBU_TYPE = 0;//全部订单
    public static final int DAIFUKUAN_TYPE = 1;//待付款
    public static final int DAIFAHUO_TYPE = 2;//待发货
    public static final int DAISHOUHUO_TYPE = 3;//待收货
    public static final int YIWANCHENG_TYPE = 4;//已完成
    /**
     * The array order sets the page order, and each value is also its page index, so a page index
     * can be used as a type code.
     */
    public static final int[] type = {QUANBU_TYPE,DAIFUKUAN_TYPE,DAIFAHUO_TYPE,DAISHOUHUO_TYPE,YIWANCHENG_TYPE};

    /**
     * Holds seven labels, two more than there are pages; the tab strip uses viewpage_title, whose
     * five entries match type one to one.
     */
    public static final String[] titles = {"全部订单", "待付款", "待发货", "待收货", "已完成","退货中","已关闭"};
    public static final String[] viewpage_title = {"全部订单", "待付款", "待发货", "待收货", "已完成"};

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white).flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true,0.2f).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this).title("我的订单").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Builds one fragment per type, in the same order as viewpage_title, so tab i shows status
        // type[i].
        for (int i = 0; i < type.length; i++) {
            fragments.add(DingdanFragment.newInstance(type[i],""));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps all five fragments alive once created, so
        // switching tabs does not destroy and rebuild them.
        viewPager.setOffscreenPageLimit(type.length);
        // The tab strip takes viewpage_title, so its length must match the number of fragments in
        // the adapter.
        navitationLayout.setViewPager(this, viewpage_title, viewPager, R.color.text_black_color, R.color.colorPrimary
                , 16, 16, 0, UIUtils.dp2px(10), true);
        navitationLayout.setBgLine(this, 1,R.color.bg_gray);
        navitationLayout.setNavLine(this, 3, R.color.colorPrimary, 0);
        // The "data" extra is a page index and therefore also a type code; without it, 0 opens the
        // all-orders tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("data",0));
    }

    @Override
    protected int getLayoutResId() {
        // The reused layout must contain the toolbar, navitationlayout and viewpager ids bound
        // above.
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    @NonNull
    public DingdanContract.Presenter createPresenter() {
        return new DingdanPresenter(Injection.provideDingdanUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void getDataSuccess(List<OrderBean> data) {

    }

    @Override
    public void endRefresh() {

    }

    @Override
    public void getDataFail() {

    }
}
