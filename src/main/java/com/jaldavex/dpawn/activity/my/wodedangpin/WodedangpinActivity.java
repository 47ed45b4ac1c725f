/*
 * Builds a tabbed list screen: a toolbar whose back icon finishes the activity, and a ViewPager
 * with one WodedangpinFragment for each code in type. Each tab in NavitationLayout is labelled
 * from titles. Each fragment loads its own data through its own presenter. The presenter this
 * activity creates is never asked for data, so the empty view callbacks below receive nothing from
 * this screen.
 */
package com.jaldavex.dpawn.activity.my.wodedangpin;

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
import com.jaldavex.dpawn.data.bean.CommonListModel;
import com.jaldavex.dpawn.data.bean.DangPinModel;

import java.util.ArrayList;
import java.util.List;

public class WodedangpinActivity extends BaseActivity<WodedangpinContract.View, WodedangpinContract.Presenter> implements WodedangpinContract.View {
    /**
     * Status codes that select what each tab lists. The fragment sends each code to the server as
     * a status string, except QUANBU_TYPE, which is sent as an empty string.
     */
    public final static int
            QUANBU_TYPE = 0,
            KAIPIAOZHONG_TYPE = 1,
            DIANDANGZHONG_TYPE = 3,
            JUEDANGPIN_TYPE = 5,
            CHUSHOUZHONG_TYPE = 9,
            YICHUSHOU_TYPE = 11
    ;
    /**
     * type and titles are parallel arrays. Index i in both describes the same tab, so they must
     * keep the same length and order, or tab labels will not match their pages.
     */
    private final static int[] type = new int[]{QUANBU_TYPE, KAIPIAOZHONG_TYPE, DIANDANGZHONG_TYPE, JUEDANGPIN_TYPE, CHUSHOUZHONG_TYPE, YICHUSHOU_TYPE};
    private final static String[] titles = new String[]{"全部", "开票中", "典当中", "绝当品", "出售中", "已出售"};
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.navitationlayout)
    NavitationLayout navitationLayout;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>(titles.length);

    /**
     * Makes the status bar white with dark text and ties it to the toolbar so the toolbar sits
     * below it.
     */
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
        ToolbarManager.with(this).
                title("我的当品").
                titleColor(UIUtils.getColor(R.color.text_title_black)).
                setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Builds one page per status code, in the same order as titles, passing an empty amount.
        for (int i = 0; i < type.length; i++) {
            fragments.add(WodedangpinFragment.newInstance(type[i],""));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps every fragment alive off screen. Switching tabs
        // then does not rebuild a page or reload its first page.
        viewPager.setOffscreenPageLimit(type.length);
        // NavitationLayout takes the same titles array, so tab i drives page i of the ViewPager.
        navitationLayout.setViewPager(this, titles, viewPager,
                R.color.text_black_color, R.color.colorPrimary, 16, 16,
                0, UIUtils.dp2px(10), true);
        navitationLayout.setBgLine(this, 1, R.color.bg_gray);
        navitationLayout.setNavLine(this, 2, R.color.colorPrimary, 0);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_you_hui_quan;
    }

    @NonNull
    @Override
    public WodedangpinContract.Presenter createPresenter() {
        return new WodedangpinPresenter(Injection.provideWodedangpinUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void getDataSuccess(CommonListModel<DangPinModel> data) {

    }

    @Override
    public void endRefresh() {

    }

    @Override
    public void getDataFail() {

    }
}
