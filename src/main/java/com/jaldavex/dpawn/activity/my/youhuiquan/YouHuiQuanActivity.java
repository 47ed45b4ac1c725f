/*
 * Shows two YouHuiQuanFragment pages in a ViewPager, one for each entry in type, with tab titles
 * matched to them by index. onCreate sets a toolbar whose back icon finishes the activity. It then
 * builds both fragments with an empty amount, gives them to the pager adapter and links the
 * NavitationLayout tab strip to the pager. Each fragment loads its own list, so the activity uses
 * BlankPresenter.
 */
package com.jaldavex.dpawn.activity.my.youhuiquan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.adapter.ViewPagerAdapter;
import com.eleven.mvp.widget.bar.NavitationLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;

import java.util.ArrayList;
import java.util.List;

public class YouHuiQuanActivity extends BaseActivity {


    /**
     * These values go into each fragment's "type" argument and are sent as the request's status
     * string, e.g. "0" for KEYONG_TYPE; YouHuiQuanFragment also allows choosing a coupon only when
     * its type is KEYONG_TYPE.
     */
    public static final int KEYONG_TYPE = 0;
    public static final int LISHI_TYPE = 1;

    /**
     * type and titles are parallel arrays, so type[i] is the page shown under titles[i]; adding a
     * page means extending both.
     */
    private static final int[] type = new int[]{KEYONG_TYPE, LISHI_TYPE};
    private static final String[] titles = new String[]{"可用优惠券", "历史优惠券"};
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.navitationlayout)
    NavitationLayout navitationLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The initial capacity comes from titles.length, which is 2, the same as the number of
     * fragments added in onCreate.
     */
    private List<Fragment> fragments = new ArrayList<>(titles.length);

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true,0.2f)
                .init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_you_hui_quan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarManager.with(this).title("我的优惠券")
                .titleColor(UIUtils.getColor(R.color.text_title_black))
                .setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // Both pages get an empty amount, so they make the same request apart from the status.
        fragments.add(YouHuiQuanFragment.newInstance(type[0],""));
        fragments.add(YouHuiQuanFragment.newInstance(type[1],""));
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs, so
        // each one loads its first page only once.
        viewPager.setOffscreenPageLimit(2);

        navitationLayout.setViewPager(this, titles, viewPager, R.color.text_black_color, R.color.colorPrimary, 16, 16, 0, UIUtils.dp2px(10), true);

        navitationLayout.setBgLine(this, 1, R.color.bg_gray);
        navitationLayout.setNavLine(this, 3, R.color.colorPrimary, 0);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

}
