/*
 * Shows an information screen with two tabbed image carousels and three zoomable images. Each
 * carousel is a ViewPager fed by an ImagePagerAdapter over a fixed list of image resources. A
 * NavitationLayout above each pager shows the matching titles array and switches its pages. The
 * toolbar's back icon closes the screen, and BlankPresenter is supplied because the screen has no
 * presenter logic.
 */
package com.jaldavex.dpawn.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.adapter.ImagePagerAdapter;
import com.eleven.mvp.widget.bar.NavitationLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;

import java.util.ArrayList;
import java.util.List;

public class GuanyuwomenActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.navitationlayout1)
    NavitationLayout navitationLayout1;
    @BindView(R.id.navitationlayout2)
    NavitationLayout navitationLayout2;
    @BindView(R.id.viewpager1)
    ViewPager viewPager1;
    @BindView(R.id.viewpager2)
    ViewPager viewPager2;
    @BindView(R.id.imageview1)
    SubsamplingScaleImageView imageView1;
    @BindView(R.id.imageview2)
    SubsamplingScaleImageView imageView2;
    @BindView(R.id.imageview3)
    SubsamplingScaleImageView imageView3;

    ImagePagerAdapter imagePagerAdapter1;
    ImagePagerAdapter imagePagerAdapter2;
    /**
     * Titles pair with images1 by position, so both lists must keep the same order and length, six
     * each.
     */
    private static final String[] titles1 = {"愿景", "定位", "使命", "理念", "价值观", "行动"};
    /**
     * Pairs with images2 by position in the same way as titles1 does with images1.
     */
    private static final String[] titles2 = {"品牌", "风控", "资金", "共享", "模式", "金融"};

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_guanyuwomen;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the shared blank presenter, since the screen loads nothing and only shows fixed
        // images.
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each zoomable image starts at SCALE_TYPE_START as its minimum scale type, so it is
        // aligned from its start rather than centred.
        imageView1.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        imageView2.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
        imageView3.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);

        ToolbarManager.with(this).title("壹当简介").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Resource order here must match titles1, because the tab at index i switches to page i.
        List<Integer> images1 = new ArrayList<>();
        images1.add(R.mipmap.yuanjing);
        images1.add(R.mipmap.dingwei);
        images1.add(R.mipmap.shiming);
        images1.add(R.mipmap.linian);
        images1.add(R.mipmap.jiazhiguan);
        images1.add(R.mipmap.xingdong);
        List<Integer> images2 = new ArrayList<>();
        images2.add(R.mipmap.pinpai);
        images2.add(R.mipmap.fengkong);
        images2.add(R.mipmap.zijin);
        images2.add(R.mipmap.gongxiang);
        images2.add(R.mipmap.moshi);
        images2.add(R.mipmap.jinrong);
        imagePagerAdapter1 = new ImagePagerAdapter(this, images1);
        imagePagerAdapter2 = new ImagePagerAdapter(this, images2);

        viewPager1.setAdapter(imagePagerAdapter1);
        // The offscreen limit equals the page count, six, so every page stays loaded and no image
        // reloads while the user swipes.
        viewPager1.setOffscreenPageLimit(images1.size());

        // Binds the first title row to viewPager1 so that tapping a title selects the page at the
        // same index.
        navitationLayout1.setViewPager(this, titles1, viewPager1, R.color.text_black_color, R.color.colorPrimary, 16, 16, 0, UIUtils.dp2px(10), true);
        navitationLayout1.setBgLine(this, 1, R.color.bg_gray);
        navitationLayout1.setNavLine(this, 0, R.color.colorPrimary, 0);

        viewPager2.setAdapter(imagePagerAdapter2);
        // As with the first pager, all six pages are kept in memory.
        viewPager2.setOffscreenPageLimit(images2.size());

        navitationLayout2.setViewPager(this, titles2, viewPager2, R.color.text_black_color, R.color.colorPrimary, 16, 16, 0, UIUtils.dp2px(10), true);
        navitationLayout2.setBgLine(this, 1, R.color.bg_gray);
        navitationLayout2.setNavLine(this, 0, R.color.colorPrimary, 0);

    }

    @Override
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        super.initImmersionBar();
        // Treats the toolbar as the title bar, with a white status bar and dark status-bar text so
        // the icons stay readable on white.
        mImmersionBar.titleBar(toolbar).statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black).statusBarDarkFont(true, 0.2f).init();
    }


}
