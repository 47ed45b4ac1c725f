package com.jaldavex.dpawn.activity.my.youhuiquan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.eleven.mvp.base.lce.ToolbarManager;
import com.eleven.mvp.util.UIUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.jaldavex.dpawn.R;

/**
 * Puts a single YouHuiQuanFragment of KEYONG_TYPE into R.id.content. The intent's "data" string
 * extra becomes the fragment's amount, which YouHuiQuanPresenter places in the request. Because
 * the page is KEYONG_TYPE, a caller that starts this activity with isChose set to true gets the
 * tapped coupon back as the result. The toolbar's back icon finishes the activity, and
 * BlankPresenter fills the MVP slot since the fragment loads its own data.
 */
public class YouHuiQuanKeYongActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fragment;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarManager.with(this).title("可用优惠券")
                .titleColor(UIUtils.getColor(R.color.white))
                .setNavigationIcon(R.mipmap.back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // The "data" extra is passed on without a check; if it is missing, the fragment's amount
        // argument is null and reaches the request as null.
        getSupportFragmentManager().beginTransaction().add(R.id.content, YouHuiQuanFragment.newInstance(YouHuiQuanActivity.KEYONG_TYPE,getIntent().getStringExtra("data"))).commit();
    }
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return BlankPresenter.INSTANCE;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).init();
    }
}
