/*
 * Activity with layout id 0 and a null presenter; MyFragment lists it in its grid, but tapping
 * that item shows a toast instead of starting it.
 */
package com.jaldavex.dpawn.activity.my;

import android.support.annotation.NonNull;

import com.eleven.mvp.base.BaseActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 我的积分
 */
public class JifenActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return null;
    }
}
