/*
 * Shows four joining conditions in a two-column grid that does not scroll, with a back arrow in
 * the toolbar and a submit button. onCreate builds one CommonBean per entry of content and hands
 * the list to the inner adapter, which binds each bean's name and content into a grid cell. Submit
 * opens JiamengShenheActivity and closes this screen. The presenter is the shared BlankPresenter,
 * so this screen loads no other data.
 */
package com.jaldavex.dpawn.activity.woyaojiameng;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.eleven.mvp.widget.DividerGridItemDecoration;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.data.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class WoyaojiamengActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.submit)
    Button submit;
    WoyaojiamengAdapter myAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_woyaojiameng;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .flymeOSStatusBarFontColor(R.color.black)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views used from here on must already be bound when super.onCreate returns. The back
        // arrow only finishes this activity.
        ToolbarManager.with(this).title("我要加盟").titleColor(UIUtils.getColor(R.color.text_title_black)).setNavigationIcon(R.mipmap.back_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<CommonBean> commonBeans = new ArrayList<>();
        // The bound of 4 must not exceed content.length. A higher bound throws
        // ArrayIndexOutOfBoundsException, and a lower one leaves conditions unshown. For example,
        // i = 0 gives the name "条件1" and the text content[0].
        for (int i = 0; i < 4; i++) {
            CommonBean commonBean = new CommonBean();
            commonBean.setName("条件" + (i + 1));
            commonBean.setContent(content[i]);
            commonBeans.add(commonBean);
        }
        myAdapter = new WoyaojiamengAdapter(commonBeans);
        recycler_view.setAdapter(myAdapter);
        // Vertical scrolling is turned off, so the grid never scrolls by itself. With two spans,
        // the four items sit in two rows of two.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.addItemDecoration(new DividerGridItemDecoration(this, 2, R.color.qian_line_gray));
    }

    @OnClick(R.id.submit)
    void submit() {
        // The activity finishes after starting the next screen, so Back from there does not return
        // here.
        startActivity(JiamengShenheActivity.class);
        finish();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }

    /**
     * onCreate reads indexes 0 to 3. An added entry stays hidden until the loop bound in onCreate
     * grows to match.
     */
    public static final String[] content = {
            "认同“示例商号”品牌的经营理念和商业模式；了解当地市场和商业环境。",
            "在当地有一定社会及金融资源，良好的个人、商业信誉及当地银行信用良好。",
            "有符合典当行业经营要求的营业场所及设备，个人固定资产200万以上。",
            "具有良好广泛的信贷融资渠道，统一VI、统一店铺装修风格。"
    };


    /**
     * Binds each bean into item_woyaojiameng, with its name in R.id.name and its text in
     * R.id.content.
     */
    class WoyaojiamengAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {

        public WoyaojiamengAdapter(@Nullable List<CommonBean> data) {
            super(R.layout.item_woyaojiameng, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonBean item) {
            helper.setText(R.id.content, item.getContent());
            helper.setText(R.id.name, item.getName());
        }

    }
}
