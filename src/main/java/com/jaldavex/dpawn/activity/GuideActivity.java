/*
 * Shows a horizontally swiping guide built from UltraPagerAdapter. Its click listener marks the
 * guide as seen by saving false under ISSHOWGUIDE, then opens MainActivity and finishes, so the
 * back key does not return to the guide.
 */
package com.jaldavex.dpawn.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.eleven.mvp.base.BaseActivity;
import com.eleven.mvp.base.domain.BlankPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.jaldavex.dpawn.R;
import com.jaldavex.dpawn.adapter.UltraPagerAdapter;
import com.jaldavex.dpawn.common.SPKey;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_guide;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No presenter logic is needed, so the shared blank presenter is returned.
        return BlankPresenter.INSTANCE;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        UltraPagerAdapter adapter = new UltraPagerAdapter(false);
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before MainActivity starts, so it is already saved when this
                // screen closes.
                SPUtils.getInstance().put(SPKey.ISSHOWGUIDE, false);
                startActivity(MainActivity.class);
                // Finishing removes the guide from the back stack.
                finish();
            }
        });
        ultraViewPager.setAdapter(adapter);
    }
}
